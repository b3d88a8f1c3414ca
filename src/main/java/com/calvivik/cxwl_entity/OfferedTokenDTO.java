package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 我悬赏的令牌。
 */
public class OfferedTokenDTO implements Serializable {
    private String pid;
    private String money;
    private String position;
    /**
     * Has no setter, so it stays false unless it was filled in.
     */
    private boolean enoughDay;

    public String getPid() {
        return pid;
    }

    public String getMoney() {
        return money;
    }

    public String getPosition() {
        return position;
    }

    public boolean isEnoughDay() {
        return enoughDay;
    }
}
