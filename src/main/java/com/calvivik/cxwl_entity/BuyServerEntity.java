/*
 * Serializable holder for buying a service: payment, service ID, price, name and description. The
 * constructor sets all five fields, and the accessors pass the values through untouched as
 * Strings.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class BuyServerEntity implements Serializable {
    private String payment;
    private String serverPid;//服务id
    private String amount;// 服务价格
    private String orderTitle;// 服务名称
    private String orderBody;// 服务描述

    /**
     * The argument order is payment first, then ID, price, title and body. Swapped Strings still
     * compile.
     */
    public BuyServerEntity(String mPayment, String mServerPid, String mAmount, String mOrderTitle, String mOrderBody) {
        payment = mPayment;
        serverPid = mServerPid;
        amount = mAmount;
        orderTitle = mOrderTitle;
        orderBody = mOrderBody;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String mPayment) {
        payment = mPayment;
    }

    public String getServerPid() {
        return serverPid;
    }

    public void setServerPid(String mServerPid) {
        serverPid = mServerPid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String mAmount) {
        amount = mAmount;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String mOrderTitle) {
        orderTitle = mOrderTitle;
    }

    public String getOrderBody() {
        return orderBody;
    }

    public void setOrderBody(String mOrderBody) {
        orderBody = mOrderBody;
    }
}
