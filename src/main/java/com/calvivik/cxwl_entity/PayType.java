/*
 * Declares two constants, WeiXin and Aliapay, with no extra state.
 */
package com.calvivik.cxwl_entity;

/**
 * 判断充值的类型是微信的还是支付宝的
 */
public enum PayType {
    WeiXin,
    Aliapay;
}
