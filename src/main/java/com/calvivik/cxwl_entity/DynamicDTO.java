/*
 * Holds one feed post. Only the good and bad counts and isPointGood have setters, so a vote can be
 * shown in place without reloading. Every other field is fixed once the post is constructed. The
 * constructor builds a post on the device before the server has returned one, and it sets every
 * field.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一条动态；dynamicPid 为空表示本地刚发布、图片还在上传。isPointGood：0 踩，1 赞，2 都没有。
 */
public class DynamicDTO implements Serializable {
    private String dynamicPid;
    private String pid;
    private UserInfoDTO releaseInfo;
    private String content;
    private String pictrueid;
    private String distance;
    private int commentCount;
    private int goodCount;
    private int badCount;
    private int isPointGood;
    /**
     * The numeric time is kept next to the two text forms. Neither text form is derived from it
     * here, so all three are stored exactly as given.
     */
    private long createTime;
    private String createTimeDec;
    private String timeDec;

    /**
     * 参数顺序即 SendDynamic 构造本地动态时的顺序；标为 unused 的参数不对应应用读取的字段。
     * 本地刚发布的动态还没有我的赞/踩，所以 isPointGood 为 2。
     */
    public DynamicDTO(int goodCount, int badCount, String content, String distance, int commentCount,
                      String dynamicPid, String pid, String createTimeDec, String timeDec, long createTime,
                      boolean unused1, int unused2, int unused3, int unused4, String pictrueid, String unused5,
                      UserInfoDTO releaseInfo, String unused6) {
        this.goodCount = goodCount;
        this.badCount = badCount;
        this.content = content;
        this.distance = distance;
        this.commentCount = commentCount;
        this.dynamicPid = dynamicPid;
        this.pid = pid;
        this.createTimeDec = createTimeDec;
        this.timeDec = timeDec;
        this.createTime = createTime;
        // Forced to 2 because the int default of 0 would mean a down-vote on a post nobody has
        // voted on yet.
        this.isPointGood = 2;
        this.pictrueid = pictrueid;
        this.releaseInfo = releaseInfo;
    }

    public String getDynamicPid() {
        return dynamicPid;
    }

    public String getPid() {
        return pid;
    }

    public UserInfoDTO getReleaseInfo() {
        return releaseInfo;
    }

    public String getContent() {
        return content;
    }

    public String getPictrueid() {
        return pictrueid;
    }

    public String getDistance() {
        return distance;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    /**
     * Changes only this in-memory copy; no request is sent from here.
     */
    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public int getIsPointGood() {
        return isPointGood;
    }

    /**
     * Expected values are 0, 1 or 2, but any int is accepted without checking.
     */
    public void setIsPointGood(int isPointGood) {
        this.isPointGood = isPointGood;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeDec() {
        return createTimeDec;
    }

    public String getTimeDec() {
        return timeDec;
    }
}
