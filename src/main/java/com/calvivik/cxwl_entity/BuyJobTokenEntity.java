/*
 * Serializable holder for an order to buy part-time tokens: ID, price, name, description, six
 * level values and a count. The constructor fills all eleven fields, and getters and setters read
 * or replace each one unchanged. Every value is a String, including price and count, so any
 * parsing or formatting is left to callers.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class BuyJobTokenEntity implements Serializable {

    private String workPid;//兼职代币ID
    /**
     * Stored as text exactly as given. Nothing here checks that it is numeric.
     */
    private String amount;// 兼职代币价格
    private String orderTitle;// 兼职代币名称
    private String orderBody;// 兼职代币描述
    /**
     * The six level values are kept and returned as is. Nothing in this class relates them to each
     * other.
     */
    private String levelOne;
    private String levelTwo;
    private String levelThree;
    private String levelFour;
    private String levelFive;
    private String levelSix;
    private String count; // 兼职代币数量

    /**
     * Takes the eleven values in field order. Because all of them are Strings, a swapped argument
     * still compiles.
     */
    public BuyJobTokenEntity(String mWorkPid, String mAmount, String mOrderTitle, String mOrderBody, String mLevelOne, String mLevelTwo, String mLevelThree, String mLevelFour, String mLevelFive, String mLevelSix, String mCount) {
        workPid = mWorkPid;
        amount = mAmount;
        orderTitle = mOrderTitle;
        orderBody = mOrderBody;
        levelOne = mLevelOne;
        levelTwo = mLevelTwo;
        levelThree = mLevelThree;
        levelFour = mLevelFour;
        levelFive = mLevelFive;
        levelSix = mLevelSix;
        count = mCount;
    }

    public String getWorkPid() {
        return workPid;
    }

    public void setWorkPid(String mWorkPid) {
        workPid = mWorkPid;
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

    public String getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(String mLevelOne) {
        levelOne = mLevelOne;
    }

    public String getLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(String mLevelTwo) {
        levelTwo = mLevelTwo;
    }

    public String getLevelThree() {
        return levelThree;
    }

    public void setLevelThree(String mLevelThree) {
        levelThree = mLevelThree;
    }

    public String getLevelFour() {
        return levelFour;
    }

    public void setLevelFour(String mLevelFour) {
        levelFour = mLevelFour;
    }

    public String getLevelFive() {
        return levelFive;
    }

    public void setLevelFive(String mLevelFive) {
        levelFive = mLevelFive;
    }

    public String getLevelSix() {
        return levelSix;
    }

    public void setLevelSix(String mLevelSix) {
        levelSix = mLevelSix;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String mCount) {
        count = mCount;
    }
}
