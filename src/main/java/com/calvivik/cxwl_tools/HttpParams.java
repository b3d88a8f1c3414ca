/*
 * Builds an ordered form-parameter map, so requestType is the first entry when the tagged
 * constructor is used. That constructor reads the saved login token on every construction, so a
 * login or logout takes effect for the next request built. The typed put overloads convert numbers
 * and booleans to strings and route through the null-dropping put.
 */
package com.calvivik.cxwl_tools;

import android.text.TextUtils;

import com.calvivik.AppContext;

import java.util.LinkedHashMap;

/**
 * 请求参数：表单字段名 -> 字符串值。
 * new HttpParams(tag) 放入 requestType=tag，已登录时再放入 sessionToken=LocalToken。
 * 值为 null 的字段不放入（不发送）。
 */
public class HttpParams extends LinkedHashMap<String, String> {

    public HttpParams() {
    }

    public HttpParams(String tag) {
        put("requestType", tag);
        String token = AppContext.getAppPreferences().getString("LocalToken", "");
        if (!TextUtils.isEmpty(token)) {
            put("sessionToken", token);
        }
    }

    @Override
    public String put(String key, String value) {
        // A null value leaves any existing entry for the key in place rather than removing it, and
        // returns null just as a first insert would.
        if (value == null) return null;
        return super.put(key, value);
    }

    public String put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public String put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public String put(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public String put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }
}
