/*
 * Tells whether an image load may proceed: it refuses when the context is, or directly wraps, an
 * Activity that is finishing or destroyed.
 */
package com.ft.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * 判断当前上下文是否允许加载图片
     */
    public static boolean assertValidRequest(final Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one level of wrapping is unwrapped.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        // Contexts not tied to an Activity, such as the application context, are always allowed.
        return true;
    }

    /**
     * 判断当前活动的destroy状态
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
