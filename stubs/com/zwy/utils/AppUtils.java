// Replacement for the unavailable com.zwy utility library (utils part): app information.
package com.zwy.utils;

import android.content.Context;

public class AppUtils {

    /** versionName from the manifest, "" when it can't be read. */
    public static String getAppVersionName(Context context) {
        try {
            String v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return v == null ? "" : v;
        } catch (Exception e) {
            return "";
        }
    }
}
