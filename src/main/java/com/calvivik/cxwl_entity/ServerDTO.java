/*
 * Serves both service listings and purchase records, so what state means depends on which list the
 * object came from.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 一项服务（或一次服务购买）。serviceType：0 技能，1 情怀，2 免费；
 * state：服务开关 "1" 开 "2" 关；购买记录 "1" 待确认，"2"/"4" 待评价，"3" 退款中，"5" 已完成。
 */
public class ServerDTO implements Serializable {
    private String serverPid;
    private String serverRelationPid;
    /**
     * serviceType is an int, while state is a String, so state must be compared with "1" and not
     * with 1.
     */
    private int serviceType;
    private String state;
    private String title;
    private String content;
    private String money;
    private String paymentDec;
    private String pictrueId;
    /**
     * level and soldCount stay strings as received.
     */
    private String level;
    private String soldCount;
    private long createDate;
    private UserInfoDTO userInfo;

    public String getServerPid() {
        return serverPid;
    }

    public String getServerRelationPid() {
        return serverRelationPid;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * serviceType and state are the only fields with setters, so a switch toggle or a status
     * change can be shown without fetching the data again.
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getPaymentDec() {
        return paymentDec;
    }

    public String getPictrueId() {
        return pictrueId;
    }

    public String getLevel() {
        return level;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }
}
