/*
 * Callback with one method for the returned server key and another for an error code and message.
 */
package com.calvivik.cxwl_impl;

/**
 * 密钥交换（接口124）的回调：成功时给出服务器公钥。
 */
public interface OnExchangeListener {
    void onSucc(String serviceKey);

    void onErr(int errorCode, String eMsg);
}
