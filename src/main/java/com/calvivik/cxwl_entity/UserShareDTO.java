/*
 * Carries one share record read-only: a phone number, a creation time held as a long, and the
 * share-mark string whose values the class comment lists.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 分享记录；shareMark "0" 不可分享，"1" 可分享，"2" 已完成。
 */
public class UserShareDTO implements Serializable {
    private String phoneNumber;
    private long createDate;
    private String shareMark;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getShareMark() {
        return shareMark;
    }
}
