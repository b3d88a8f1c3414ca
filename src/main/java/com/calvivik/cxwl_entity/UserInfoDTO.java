/*
 * Holds one user's profile as a serializable value. The long constructor copies its first
 * twenty-one arguments into fields, and the getters read them back. No setters exist, so an
 * instance built here does not change after construction.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 用户资料；发布者、报名者、评价人等处都用它。
 */
public class UserInfoDTO implements Serializable {
    private String userId;
    private String portraitId;
    private String realName;
    private String company;
    private String position;
    private int level;
    private int userSex;
    private String sexDec;
    private int isChangeName;
    private String address;
    private String background;
    private String jobState;
    private String phoneNumber;
    private int goodCount;
    private int count;
    private int memberPoints;
    private int totalPoints;
    private int prePoints;
    private int days;
    private int addPoints;
    private boolean levelUp;
    private int applaySate;

    /**
     * 参数顺序即 SendDynamic 构造本地动态发布者时的顺序；标为 unused 的参数不对应应用读取的字段。
     */
    public UserInfoDTO(String userId, String portraitId, String realName, String company, String position,
                       int level, int userSex, int isChangeName, String address, String background,
                       int memberPoints, int totalPoints, int prePoints, int days, int addPoints, int applaySate,
                       String sexDec, int goodCount, String jobState, String phoneNumber, int count,
                       int unused1, int unused2, String unused3, String unused4, int unused5, int unused6, int unused7,
                       String unused8) {
        // Arguments are matched by position only. Several neighbouring parameters share a type,
        // such as the five ints memberPoints through addPoints, so swapping two of them at a call
        // site still compiles and silently stores the wrong values.
        this.userId = userId;
        this.portraitId = portraitId;
        this.realName = realName;
        this.company = company;
        this.position = position;
        this.level = level;
        this.userSex = userSex;
        this.isChangeName = isChangeName;
        this.address = address;
        this.background = background;
        this.memberPoints = memberPoints;
        this.totalPoints = totalPoints;
        this.prePoints = prePoints;
        this.days = days;
        this.addPoints = addPoints;
        // The constructor order differs from the field order: applaySate, sexDec, goodCount,
        // jobState, phoneNumber and count come after the points values, so match callers against
        // the parameter list, not the fields.
        this.applaySate = applaySate;
        this.sexDec = sexDec;
        this.goodCount = goodCount;
        this.jobState = jobState;
        this.phoneNumber = phoneNumber;
        this.count = count;
    }

    public String getUserId() {
        return userId;
    }

    public String getPortraitId() {
        return portraitId;
    }

    public String getRealName() {
        return realName;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }

    public int getUserSex() {
        return userSex;
    }

    public String getSexDec() {
        return sexDec;
    }

    public int getIsChangeName() {
        return isChangeName;
    }

    public String getAddress() {
        return address;
    }

    public String getBackground() {
        return background;
    }

    public String getJobState() {
        return jobState;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public int getCount() {
        return count;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getPrePoints() {
        return prePoints;
    }

    public int getDays() {
        return days;
    }

    public int getAddPoints() {
        return addPoints;
    }

    /**
     * levelUp has no constructor argument, so every instance built with the constructor reports
     * false here.
     */
    public boolean isLevelUp() {
        return levelUp;
    }

    public int getApplaySate() {
        return applaySate;
    }
}
