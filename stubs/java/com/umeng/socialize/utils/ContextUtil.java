// Stand-in for the UMeng share SDK (com.umeng.socialize.utils): the application Context it keeps.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
