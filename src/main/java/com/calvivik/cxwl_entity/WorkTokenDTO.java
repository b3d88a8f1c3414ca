/*
 * Holds one token entry as three strings (type, money and count) and leaves any numeric parsing of
 * money and count to the caller.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 工作的令牌：type "0" 悬赏，"1" 江湖令。
 */
public class WorkTokenDTO implements Serializable {
    private String type;
    private String money;
    private String count;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getCount() {
        return count;
    }
}
