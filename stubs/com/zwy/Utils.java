// Replacement for the unavailable com.zwy utility library (static helpers part).
package com.zwy;

import android.content.Context;
import android.widget.TextView;

import com.zwy.utils.AppUtils;

public class Utils {

    public static UserInputModel checkUserInputParams(TextView... fields) {
        String[] params = new String[fields.length];
        boolean notEmpty = true;
        for (int i = 0; i < fields.length; i++) {
            params[i] = fields[i].getText().toString().trim();
            if (params[i].isEmpty()) notEmpty = false;
        }
        return new UserInputModel(params, notEmpty);
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean checkMobileNumberValid(String number) {
        return number != null && number.matches("1\\d{10}");
    }

    /**
     * Strength by the kinds of characters used (digits, lower-case, upper-case, others):
     * "弱" for one kind or fewer than 6 characters, "中" for two kinds, "强" for three or more.
     */
    public static String checkPassword(String psw) {
        if (psw == null || psw.length() < 6) return "弱";
        int kinds = (psw.matches(".*\\d.*") ? 1 : 0) + (psw.matches(".*[a-z].*") ? 1 : 0)
                + (psw.matches(".*[A-Z].*") ? 1 : 0) + (psw.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
        return kinds <= 1 ? "弱" : kinds == 2 ? "中" : "强";
    }

    /** Format rule: 6 to 20 visible ASCII characters (letters, digits, symbols; no spaces or other scripts). */
    public static boolean isPassWordTrue(String psw) {
        return psw != null && psw.matches("[\\x21-\\x7E]{6,20}");
    }

    public static String getAppVersionName(Context context) {
        return AppUtils.getAppVersionName(context);
    }

    /** Null, blank, or the text "null" (what a null becomes after + ""). */
    public static boolean isStrNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }
}
