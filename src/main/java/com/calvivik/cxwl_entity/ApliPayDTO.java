/*
 * A read-only wrapper with a single field and no setter.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 支付宝下单返回：alipaySign 为交给 PayTask.payV2 的完整订单串。
 */
public class ApliPayDTO implements Serializable {
    private String alipaySign;

    public String getAlipaySign() {
        return alipaySign;
    }
}
