/*
 * Routes download-module logging to android.util.Log under one fixed tag, and only while
 * DownloadConfig.isDebug is true.
 */
package com.ft.download.utils;

import android.util.Log;

import com.ft.download.DownloadConfig;

public class Logger {

    private static final String TAG = "demo_downloader";

    public static void d(String msg) {
        if (DownloadConfig.isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DownloadConfig.isDebug) {
            // The caller's tag becomes a "[tag] " prefix inside the message, so every line can be
            // filtered under the single TAG.
            Log.d(TAG, "[" + tag + "] " +msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DownloadConfig.isDebug) {
            Log.e(TAG, "[" + tag + "] " +msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DownloadConfig.isDebug) {
            Log.w(TAG, "[" + tag + "] "+msg);
        }
    }
}
