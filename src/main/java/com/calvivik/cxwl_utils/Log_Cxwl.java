package com.calvivik.cxwl_utils;

import android.util.Log;

/**
 * 日志门面：统一的 TAG 写到 android.util.Log。
 */
public class Log_Cxwl {
    private static final String TAG = "Cxwl";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t, String msg) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
