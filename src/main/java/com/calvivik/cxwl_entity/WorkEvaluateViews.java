/*
 * Holds one review of past work. It holds the critic's id beside a nested UserInfoDTO profile, a
 * title, a creation time held as a long, two text contents and two integer levels, all exposed
 * only through getters.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 过往工作评价；level/level2 为星级。
 */
public class WorkEvaluateViews implements Serializable {
    private String criticId;
    private UserInfoDTO criticInfo;
    private String title;
    private long creatDate;
    private String content;
    private String content2;
    private int level;
    private int level2;

    public String getCriticId() {
        return criticId;
    }

    public UserInfoDTO getCriticInfo() {
        return criticInfo;
    }

    public String getTitle() {
        return title;
    }

    public long getCreatDate() {
        return creatDate;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public int getLevel() {
        return level;
    }

    public int getLevel2() {
        return level2;
    }
}
