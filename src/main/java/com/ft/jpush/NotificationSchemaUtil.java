/*
 * Turns push-notification fields into ARouter navigation. dealPushNotification unpacks a JpushBean
 * and records its message id through ToolBox.insertNotification. It then calls
 * notificationSchemaTo with an empty channel id and the source "waimian". notificationSchemaTo
 * branches on msgType first: 2 picks a page by newsType and tags it with formNotification, while 3
 * and 6 hand off to skipTo, which picks by newsType without that tag. Both routing methods catch
 * every exception, so a bad numeric id only logs and opens nothing, and unknown types simply do
 * nothing.
 */
package com.ft.jpush;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.ToolBox;

/**
 * 推送通知的点击跳转逻辑
 */

public class NotificationSchemaUtil {

    /**
     * Strips HTML tags from a non-empty title first, so destinations receive plain text. Ids are
     * parsed to long only for routes that take one (newsType 31, 1, 51, 4 and 41). For newsType 12
     * and 201, channelId is forwarded under the key thumbPath.
     */
    public static void skipTo(String newsId, String channelId, String title, int newsType){

        try {
            if (!TextUtils.isEmpty(title)) {
                title=ToolBox.delHTMLTag(title);
            }
            // Types 31, 1 and 51 share one route. Type 51 only adds the "from" extra, which must
            // go onto the Postcard before navigation() is called.
            if (newsType == 31 || newsType == 1 || newsType == 51) {
                Postcard postcard = ARouter.getInstance().build("/home/newsdetail").withLong("id", Long.parseLong(newsId));
                if (newsType == 51) {
                    postcard.withString("from", "wenwen");
                }
                postcard.navigation();
            }else if (newsType == 3) {
                ARouter.getInstance().build("/asks/picviewer")
                        .withString("newsId", newsId)
                        .withString("title", title).navigation();
            } else if (newsType == 4) {
                ARouter.getInstance().build("/home/newsvideodetail")
                        .withString("isform", "home")
                        .withLong("id", Long.parseLong(newsId)).navigation();
            } else if (newsType == 6) {
                ARouter.getInstance().build("/home/yiguiaccessorydetail")
                        .withString("isform", "banner")
                        .withString("newsId", newsId)
                        .withString("title", title).navigation();
            } else if (newsType == 11) {
                ARouter.getInstance().build("/course/cursysdetail")
                        .withString("isform", "banner")
                        .withString("newsId", newsId)
                        .withString("title", title).navigation();
            } else if (newsType == 12) {
                ARouter.getInstance().build("/course/gongxiudetail")
                        .withString("newsId", newsId)
                        .withString("thumbPath", channelId).navigation();
            } else if (newsType == 32) {
                ARouter.getInstance().build("/asks/kanbucidi")
                        .withString("newsType", newsType + "")
                        .withString("newsId", newsId)
                        .withString("mulutitle", title)
                        .navigation();
            } else if (newsType == 41) {
                ARouter.getInstance().build("/fm/sowingsinglist")
                        .withLong("playlistId", Long.parseLong(newsId))
                        .navigation();
            } else if (newsType == 201) {
                ARouter.getInstance().build("/asks/singlepicviewer")
                        .withString("newsId", newsId)
                        .withString("title", title)
                        .withString("thumbPath", channelId).navigation();
            }else if(newsType == 42){
                ARouter.getInstance().build("/asks/voidejidetail")
                        .withString("newsId", newsId)
                        .withString("title", title)
                        .navigation();
            }

        }catch (Exception e){
            // The exception is logged with newsType so a failing route can be traced, and it is
            // not rethrown.
            Log.e("NotificationSchemaUtil", "skipTo failed, newsType=" + newsType, e);
        }

    }
    /**
     * Each remaining argument is read only by the branch that needs it: columnId for msgType 4,
     * liveCurriclumId for msgType 5, and parentDataId for newsType 32 under msgType 2.
     */
    public static void notificationSchemaTo(String newsId, String channelId, String title,
                                            int msgType, int newsType, String liveCurriclumId,String columnId, String parentDataId,
                                            String source) {
        try {
            if (msgType == 1) {
                // msgType 1 navigates only when source is non-empty. dealPushNotification passes
                // "waimian", so calls from there open the page.
                if (!TextUtils.isEmpty(source)) {
                    ARouter.getInstance().build("/user/mynotification").navigation();
                }

            } else if (msgType == 2) {
                // Unlike skipTo, this branch adds formNotification to every route and sends
                // parentDataId with an empty mulutitle for newsType 32. It has no case for
                // newsType 6, 11 or 201, so those do nothing here.
                if (newsType == 31 || newsType == 1 || newsType == 51) {
                    Postcard postcard = ARouter.getInstance().build("/home/newsdetail").withLong("id", Long.parseLong(newsId));
                    if (newsType == 51) {
                        postcard.withString("from", "wenwen");
                    }
                    postcard.withString("formNotification", "notification");
                    postcard.navigation();
                } else if (newsType == 4) {
                    ARouter.getInstance().build("/home/newsvideodetail")
                            .withString("isform", "home")
                            .withLong("id", Long.parseLong(newsId))
                            .withString("formNotification", "notification").navigation();
                } else if (newsType == 3) {
                    ARouter.getInstance().build("/asks/picviewer")
                            .withString("newsId", newsId)
                            .withString("title", title)
                            .withString("formNotification", "notification").navigation();
                } else if (newsType == 12) {
                    ARouter.getInstance().build("/course/gongxiudetail")
                            .withString("newsId", newsId)
                            .withString("thumbPath", channelId)
                            .withString("formNotification", "notification").navigation();
                } else if (newsType == 32) {
                    ARouter.getInstance().build("/asks/kanbucidi")
                            .withString("newsType", newsType + "")
                            .withString("parentDataId", parentDataId)
                            .withString("newsId", newsId)
                            .withString("mulutitle", "")
                            .withString("formNotification", "notification")
                            .navigation();
                } else if (newsType == 41) {
                    ARouter.getInstance().build("/fm/sowingsinglist")
                            .withLong("playlistId", Long.parseLong(newsId))
                            .withString("formNotification", "notification")
                            .navigation();
                }else if(newsType == 42){
                    ARouter.getInstance().build("/asks/voidejidetail")
                            .withString("newsId", newsId)
                            .withString("title", title)
                            .withString("formNotification", "notification")
                            .navigation();
                }

            }else if (msgType == 3) {
                // Hands off with an empty channelId and title, so routes that take a title receive
                // an empty string and no HTML stripping happens.
                skipTo(newsId,"","",newsType);
            } else if (msgType == 4) {
                // Example: a columnId of "12" opens the page with seriesId 12, while null or "abc"
                // throws NumberFormatException, which the catch logs.
                ARouter.getInstance().build("/course/curmain").withInt("seriesId", Integer.parseInt(columnId)).navigation();
            } else if (msgType == 5) {
                // An empty id skips navigation silently, while a non-numeric id throws and is
                // logged.
                if (!TextUtils.isEmpty(liveCurriclumId)) {
                    ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId", Integer.parseInt(liveCurriclumId)).navigation();
                }
            } else if (msgType == 6) {
                // Passes channelId and title through, so skipTo strips HTML from the title.
                skipTo(newsId,channelId,title,newsType);
            }
        } catch (Exception e) {
            Log.e("NotificationSchemaUtil", "notificationSchemaTo failed, msgType=" + msgType + " newsType=" + newsType, e);
        }

    }
    /**
     * A null bean throws here, outside any try block, so the caller receives the
     * NullPointerException.
     */
    public static void dealPushNotification(JpushBean notificationBean) {
        int msgType = notificationBean.getMsgType();
        String newsId = notificationBean.getNewsId();
        int newsType = notificationBean.getNewsType();
        String liveCurriclumId = notificationBean.getLiveCurriclumId();
        String columnId = notificationBean.getColumnId();
        String title = notificationBean.getNewsTitle();
        // Recorded before navigating, so the id is stored even if the route then fails.
        ToolBox.insertNotification(notificationBean.getMsgId(), true, false);
        // channelId is always empty on this path, so newsType 12 gets an empty thumbPath.
        NotificationSchemaUtil.notificationSchemaTo(newsId, "", title, msgType, newsType, liveCurriclumId,columnId,notificationBean.getParentDataId(),"waimian");
    }
}
