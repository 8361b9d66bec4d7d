/*
 * Shows toast messages using the application context taken from APPConfig, so the helpers work
 * without an Activity. The short and debug variants end in showShort, while the long variant
 * builds its own LENGTH_LONG toast. The debug variant shows a toast only when APPConfig reports
 * debug mode.
 */
package com.ft.common.utils;

import android.widget.Toast;

import com.ft.common.APPConfig;

/**
 * Toast提示文本工具类
 */

public class ToastUtils {


    public static void showMessageShort(String message) {
        showMessage(message, false);
    }

    public static void showMessageLong(String message) {
        showMessage(message, true);
    }


    /**
     * When debug mode is off, this call does nothing.
     */
    public static void showDebugMessage(String message) {
        if (APPConfig.getInstance().isDebug()) {
            showMessage(message, false);
        }
    }

    /*
     * Toast提示文本
     *
     * @param message 提示文本文字内容
     *
     * @param isLongDuration 是否长时间显示
     */
    private static void showMessage(String message, boolean isLongDuration) {
        if (isLongDuration) {
            // The toast is created with null text, and the message is applied afterwards with
            // setText.
            Toast toast = Toast.makeText(APPConfig.getInstance()
                    .getApplication().getApplicationContext(), null,
                    Toast.LENGTH_LONG);
            toast.setText(message);
            toast.show();
        } else {
            showShort(message);
        }
    }
    /**
     * Accepts any CharSequence and always uses LENGTH_SHORT. It is public, so callers can use it
     * directly as well as through showMessage.
     */
    public static void showShort(CharSequence msg) {
        Toast toast = Toast.makeText(APPConfig.getInstance().getApplication().getApplicationContext(),
                null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
