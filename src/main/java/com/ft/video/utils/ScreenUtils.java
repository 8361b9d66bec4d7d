/*
 * Reads the default display's size in pixels and tells which half of the width an x coordinate
 * falls in.
 */
package com.ft.video.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * The midpoint uses integer division and belongs to neither half: for width 1080 it is 540, so
     * 541 is right, 539 is left, and 540 is neither.
     */
    public static boolean isInRight(Context context, int x) {
        return x > (getWidth(context) / 2);
    }

    public static boolean isInLeft(Context context, int x) {
        return x < (getWidth(context) / 2);
    }
}
