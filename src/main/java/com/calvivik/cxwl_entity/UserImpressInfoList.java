/*
 * Holds one impression tag with its count, my like state and its author. Unlike most holders here,
 * nearly every field has a setter, so an entry in a list can be edited in place.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 好友印象标签；state 1 表示我已点赞。
 */
public class UserImpressInfoList implements Serializable {
    private String pid;
    private String content;
    private int count;
    /**
     * count and state are independent fields, and changing one does not update the other. For
     * example, liking a tag that shows count 3 means setting state to 1 and count to 4 separately.
     */
    private int state;
    private UserInfoBean userInfo;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 写下印象的用户。
     */
    public static class UserInfoBean implements Serializable {
        /**
         * userId and level have no setters; the other four fields of the author can be changed.
         */
        private String userId;
        private String realName;
        private int level;
        private String company;
        private String position;
        private String portraitId;

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getLevel() {
            return level;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPortraitId() {
            return portraitId;
        }

        public void setPortraitId(String portraitId) {
            this.portraitId = portraitId;
        }
    }
}
