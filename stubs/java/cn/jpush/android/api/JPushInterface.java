// Stand-in for the JPush SDK (cn.jpush.android.api): tag calls, kept in memory since no push server is reached here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app registers no JPushMessageReceiver, so no tag result is sent back.
 */
public class JPushInterface {

    private static final Set<String> TAGS = Collections.synchronizedSet(new HashSet<>());

    public static void addTags(Context context, int sequence, Set<String> tags) {
        TAGS.addAll(tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        TAGS.removeAll(tags);
    }

    public static void cleanTags(Context context, int sequence) {
        TAGS.clear();
    }
}
