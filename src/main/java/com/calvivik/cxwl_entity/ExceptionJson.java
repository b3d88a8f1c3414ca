/*
 * Pairs a numeric error code with its message. Both fields are set once in the constructor and are
 * never changed.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 请求失败的错误码与说明；以 JSON 形式放进异常消息里传给 onError。
 */
public class ExceptionJson implements Serializable {
    private int code;
    private String errorMsg;

    public ExceptionJson(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
