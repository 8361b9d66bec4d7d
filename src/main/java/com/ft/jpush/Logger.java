/*
 * Thin static wrapper that passes each call to the android.util.Log method of the same level.
 * LOG_ENABLE is never read, so every call logs.
 */
package com.ft.jpush;

import android.util.Log;

public class Logger {

    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

}
