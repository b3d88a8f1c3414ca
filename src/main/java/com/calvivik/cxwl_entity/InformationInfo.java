/*
 * A read-only holder for one news item: its id, title, picture id and body text, with no setters.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一条资讯。
 */
public class InformationInfo implements Serializable {
    private String pid;
    private String title;
    private String pictrueid;
    private String content;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPictrueid() {
        return pictrueid;
    }

    public String getContent() {
        return content;
    }
}
