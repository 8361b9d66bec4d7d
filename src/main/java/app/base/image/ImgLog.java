/*
 * Wraps android.util.Log behind one static switch, which is off by default and set by
 * ImageLoader.init from Configuration.debuggable. While the switch is off, every method drops its
 * message.
 */
package app.base.image;

import android.util.Log;

public class ImgLog {
    private static final String TAG = "ImgLog";
    private static boolean sLoggable = false;

    public static void showLog(boolean loggable) {
        sLoggable = loggable;
    }

    public static void i(String msg) {
        if (sLoggable) {
            Log.i(TAG, msg);
        }
    }

    /**
     * This overload logs under the given tag instead of ImgLog.
     */
    public static void i(String tagName, String msg) {
        if (sLoggable) {
            Log.i(tagName, msg);
        }
    }

    public static void w(String msg) {
        if (sLoggable) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sLoggable) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable t) {
        if (sLoggable) {
            Log.e(TAG, msg, t);
        }
    }

}
