// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): login credentials.
package com.alibaba.mobileim;

public class YWLoginParam {
    private final String userId;

    private YWLoginParam(String userId) {
        this.userId = userId;
    }

    /** The stand-in checks no password. */
    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId);
    }

    public String getUserId() {
        return userId;
    }
}
