// Replacement for the unavailable com.zwy utility library (utils part): activity helpers.
package com.zwy.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class ActivityUtils {

    /** Clears the input method manager's references to views of the given (destroyed) activity. */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                if (v instanceof View && ((View) v).getContext() == context) f.set(imm, null);
            } catch (Throwable ignored) {
                // field absent on this Android version
            }
        }
    }
}
