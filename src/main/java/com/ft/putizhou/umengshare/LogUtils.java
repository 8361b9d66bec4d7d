package com.ft.putizhou.umengshare;

import android.util.Log;

/**
 * Log of the third-party sign-in results.
 */
public class LogUtils {

    private static final String TAG = "umengshare";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
