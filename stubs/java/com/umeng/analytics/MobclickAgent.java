// Stand-in for UMeng analytics (com.umeng.analytics): the served jar fails JVM bytecode verification, and no analytics server is reached here, so events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
