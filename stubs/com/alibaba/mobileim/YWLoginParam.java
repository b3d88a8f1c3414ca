// Stand-in for the Alibaba Baichuan OpenIM SDK (not available): login credentials.
package com.alibaba.mobileim;

public class YWLoginParam {
    private final String userId;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return userId;
    }
}
