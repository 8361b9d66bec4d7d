/*
 * Reads the context's display metrics and returns width and height in pixels as a new two-element
 * array.
 */
package com.ft.common.pdfviewer.pdf.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * [width, height] in px.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
