/*
 * String helpers: a password format check and the app's version name.
 */
package com.ft.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtils {

    /**
     * 6-16 letters, digits or symbols, no spaces.
     */
    public static boolean isPassWord(String password) {
        // \x21-\x7E is printable ASCII without the space, and matches needs the whole string:
        // "abc12" fails on length, "abc 123" fails on the space, "abc!123" passes.
        return password != null && password.matches("[\\x21-\\x7E]{6,16}");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string rather than null.
            return "";
        }
    }
}
