/*
 * Resolves colors and strings through the application from APPConfig, so callers need no Context.
 * ContextCompat handles the color lookup across API levels.
 */
package com.ft.common.utils;

import androidx.core.content.ContextCompat;

import com.ft.common.APPConfig;

public class ResUtils {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(APPConfig.getApplication(), colorResId);
    }

    public static String getString(int stringResId) {
        return APPConfig.getApplication().getString(stringResId);
    }
}
