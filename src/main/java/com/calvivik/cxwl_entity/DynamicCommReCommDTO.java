/*
 * A read-only holder for one reply. commentPid links the reply to its parent comment and userPid
 * links it to its author. Both names are display text.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 动态评论下的一条回复；reRealName 为空表示直接回复评论。
 */
public class DynamicCommReCommDTO implements Serializable {
    private String commentPid;
    private String userPid;
    private String realName;
    private String reRealName;
    private String detailContent;
    private String createDateDec;

    public String getCommentPid() {
        return commentPid;
    }

    public String getUserPid() {
        return userPid;
    }

    public String getRealName() {
        return realName;
    }

    public String getReRealName() {
        return reRealName;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getCreateDateDec() {
        return createDateDec;
    }
}
