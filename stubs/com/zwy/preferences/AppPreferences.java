// Replacement for the unavailable com.zwy utility library (preferences part): every value is kept as a string.
package com.zwy.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Values are stored as text, so put("level", 3) reads back as getString("level", "") == "3"; null removes. */
public class AppPreferences {

    private final SharedPreferences sp;

    public AppPreferences(Context context) {
        sp = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        if (value == null) sp.edit().remove(key).apply();
        else sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = sp.getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }
}
