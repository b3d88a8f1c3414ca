/*
 * A read-only holder for one wallet entry. The amount stays a string as received, and type must be
 * compared as the string "0", not a number.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 钱包明细的一条记录；type "0" 为收入，其余为支出。
 */
public class AccountDTO implements Serializable {
    private String amount;
    private String createDateDec;
    private String description;
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getCreateDateDec() {
        return createDateDec;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
