/*
 * Builds tag requests and hands them to the TagAliasOperatorHelper singleton. Each method fills a
 * TagAliasBean with isAliasAction false, a tag set and an action code of 1, 3 or 4. It then
 * increments the static shared sequence counter and passes the new value with the bean to
 * handleAction. Because the counter is static, every call from any method uses up a fresh sequence
 * number.
 */
package com.ft.jpush;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * description: 标签、极光推送工具类
 */

public class JpushUtils {

    public static void addTags(Context context, String userId) {
        Set<String> tags = new HashSet<>();
        // A HashSet drops duplicates, so a userId of "all" yields a one-element set, and a null
        // userId is stored as a null element.
        tags.add(userId);
        tags.add("all");
        com.ft.common.utils.Logger.e("用户id==" + userId);

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = tags;
        tagAliasBean.action = 1;
        // Incremented before the call so that handleAction receives the new value rather than the
        // previous one.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * The set sent here holds one element, because the second add of the same string leaves a
     * HashSet unchanged.
     */
    public static void addEmptyTags(Context context) {
        Set<String> tags = new HashSet<>();
        tags.add("com.ft.putizhou");
        tags.add("com.ft.putizhou");

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.tags = tags;
        tagAliasBean.action = 1;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Sends the same userId plus "all" set as addTags, but with action code 3.
     */
    public static void deleteTags(Context context, String userId) {
        Set<String> tags = new HashSet<>();
        tags.add(userId);
        tags.add("all");

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.action = 3;
        tagAliasBean.tags = tags;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Sends the same two-tag set again, this time with action code 4.
     */
    public static void clearTags(Context context, String userId) {
        Set<String> tags = new HashSet<>();
        tags.add(userId);
        tags.add("all");

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = false;
        tagAliasBean.action = 4;
        tagAliasBean.tags = tags;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

}
