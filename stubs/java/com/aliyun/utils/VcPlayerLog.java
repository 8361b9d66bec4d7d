// Stand-in for the Aliyun player SDK (com.aliyun.utils): its debug log, handed to android.util.Log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
