/*
 * Read-only holder for one dynamic notice: its id, its text content and an already formatted
 * creation-date string, exposed only through getters.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一条动态通知（接口42）。
 */
public class ViewDynamic implements Serializable {
    private String dynamicPid;
    private String content;
    private String createDateDec;

    public String getDynamicPid() {
        return dynamicPid;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDateDec() {
        return createDateDec;
    }
}
