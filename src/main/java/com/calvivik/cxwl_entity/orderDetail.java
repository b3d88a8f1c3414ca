/*
 * Holds one pending order as strings: type and trade number identify it for later calls, while
 * title, amount and a preformatted date are for display. The amount is a string, so it must be
 * parsed before any arithmetic.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一笔待支付的订单（接口129）；type 与 outTradeNo 用于取消（148）与重新支付（143）。
 */
public class orderDetail implements Serializable {
    private String type;
    private String outTradeNo;
    private String orderTitle;
    private String amount;
    private String createDateDec;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDateDec() {
        return createDateDec;
    }
}
