/*
 * A read-only holder for the member page: the user's info plus five task states.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 会员中心数据；isXxx 为任务状态：0 未完成，1 可领取，2 已领取。
 */
public class MemberInfoDTO implements Serializable {
    private UserInfoDTO userInfoDTO;
    /**
     * All five states are ints read as 0, 1 or 2. Nothing here rejects any other value.
     */
    private int isSetPortrait;
    private int isBindAlipay;
    private int isBindWechat;
    private int isBindQQ;
    private int isSetUserInfo;

    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }

    public int getIsSetPortrait() {
        return isSetPortrait;
    }

    public int getIsBindAlipay() {
        return isBindAlipay;
    }

    public int getIsBindWechat() {
        return isBindWechat;
    }

    public int getIsBindQQ() {
        return isBindQQ;
    }

    public int getIsSetUserInfo() {
        return isSetUserInfo;
    }
}
