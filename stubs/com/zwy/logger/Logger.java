// Replacement for the unavailable com.zwy utility library (logger part).
package com.zwy.logger;

import android.util.Log;

public class Logger {

    public static void d(String msg) {
        Log.d("Logger", String.valueOf(msg));
    }
}
