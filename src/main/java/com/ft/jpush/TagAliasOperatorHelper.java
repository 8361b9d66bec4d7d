/*
 * Lazily creates one shared helper and maps a TagAliasBean's action code to the matching
 * JPushInterface tag call, passing the caller's sequence number through unchanged.
 */
package com.ft.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends tag operations to JPush. Actions: 1 add, 3 delete, 4 clean.
 */
public class TagAliasOperatorHelper {

    /**
     * Public, starts at 1; nothing in this file changes it.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Any action other than 1, 3 or 4 does nothing; action 4 ignores tags, and isAliasAction
        // is not read here.
        switch (tagAliasBean.action) {
            case 1:
                JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                break;
            case 3:
                JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                break;
            case 4:
                JPushInterface.cleanTags(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public boolean isAliasAction;
    }
}
