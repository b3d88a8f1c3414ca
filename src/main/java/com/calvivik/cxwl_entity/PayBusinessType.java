/*
 * Lists five business kinds as plain constants, with no fields or methods.
 */
package com.calvivik.cxwl_entity;

/**
 * 充值的商务种类
 */
public enum PayBusinessType {
    BuyJobToken,
    SendMoneyWork_Ori,
    SnedMoneyWork_Pak,
    BuyUserService,
    RePay;
}
