/*
 * A read-only envelope; callers check isSuccess before deciding whether to read data or the error
 * fields.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 每个接口返回的外层：success 为 false 时 errcode/errmsg 说明原因，data 为数据。
 */
public class Cxwl_ResponseData implements Serializable {
    /**
     * A primitive boolean, so it reads false unless it was set.
     */
    private boolean success;
    private int errcode;
    private String errmsg;
    /**
     * Null if it was never set, so read it only after the success check.
     */
    private ResponseData data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public ResponseData getData() {
        return data;
    }
}
