/*
 * Reads pixel sizes from the context's display metrics and the platform's status_bar_height
 * dimension.
 */
package com.ft.funcmp3.floatingview.utils;

import android.content.Context;

/**
 * Screen and status bar sizes in pixels.
 */
public class SystemUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and this method then gives 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
