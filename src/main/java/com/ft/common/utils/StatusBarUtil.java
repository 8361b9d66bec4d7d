package com.ft.common.utils;

import android.app.Activity;

/**
 * The status bar helpers of app.base, plus setTransparent.
 */
public class StatusBarUtil extends app.base.utils.StatusBarUtil {

    public static void setTransparent(Activity activity) {
        transparentBar(activity);
    }
}
