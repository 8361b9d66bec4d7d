package com.ft.video.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for the short-video pages.
 */
public class DensityUtil {

    /**
     * Screen width and height in pixels, without the system bars.
     */
    public static int[] getWidthAndHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Height of the whole display, status and navigation bars included, so a page can fill it.
     */
    public static int getFullActivityHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
