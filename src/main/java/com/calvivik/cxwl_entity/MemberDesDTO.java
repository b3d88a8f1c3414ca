/*
 * One growth-value record. description, points and createDate are read-only. first and last have
 * setters so that list code can mark the ends of the timeline.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 成长值记录；first/last 只在本地用来画时间线。
 */
public class MemberDesDTO implements Serializable {
    private String description;
    private int points;
    private long createDate;
    /**
     * Both flags default to false. A list with a single item would need both set to true.
     */
    private boolean first;
    private boolean last;

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public long getCreateDate() {
        return createDate;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
