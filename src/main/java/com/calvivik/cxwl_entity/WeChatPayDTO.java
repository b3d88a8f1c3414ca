/*
 * Holds the WeChat pay order fields as plain strings with one getter each. There are no setters,
 * and nothing here checks or transforms the values.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 微信支付下单返回，逐项填入 PayReq。
 */
public class WeChatPayDTO implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timeStamp;
    /**
     * The signature is passed on as given; nothing here recomputes or verifies it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
