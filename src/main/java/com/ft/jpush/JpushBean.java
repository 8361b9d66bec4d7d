/*
 * Serializable holder for one push message's routing data. dealPushNotification records its msgId,
 * then passes msgType, newsType and the id fields to notificationSchemaTo, which picks a
 * destination page. The fields are plain getter and setter pairs with no validation. Unset ints
 * stay 0 and unset strings stay null, and a msgType of 0 matches no branch there, so nothing
 * opens.
 */
package com.ft.jpush;

import java.io.Serializable;

public class JpushBean implements Serializable {
    private String msgId;// 推送消息id
    /**
     * Kept as a String, but NotificationSchemaUtil parses it with Long.parseLong for several
     * newsType values. A non-numeric value makes that navigation throw, and the exception is only
     * logged.
     */
    private String newsId;// 消息类型对应的id
    private int newsType;// 消息体类型
    private int msgType;//   消息类型(1.我的消息|2.新闻详情|3.跳转到新闻内的详情页|4.跳转到指定专栏|5.跳转到直播页|6.跳转到课程详情)
    /**
     * Parsed with Integer.parseInt on the msgType 4 path, so it must hold digits there.
     */
    private String columnId;//   专栏ID（当msgType为4时必须）
    private String liveCurriclumId; // 直播的课程id（当msgType为5的时候是必须的）
    private String parentDataId;//(当newsType为32的时候此字段非空）
    private String newsTitle;// 消息体标题

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getParentDataId() {
        return parentDataId;
    }

    public void setParentDataId(String parentDataId) {
        this.parentDataId = parentDataId;
    }

    public String getLiveCurriclumId() {
        return liveCurriclumId;
    }

    public void setLiveCurriclumId(String liveCurriclumId) {
        this.liveCurriclumId = liveCurriclumId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    @Override
    public String toString() {
        // String fields are quoted and ints are not, so an unset string prints as 'null'.
        return "JpushBean{" +
                "msgId='" + msgId + '\'' +
                ", newsId='" + newsId + '\'' +
                ", newsType=" + newsType +
                ", msgType=" + msgType +
                ", columnId='" + columnId + '\'' +
                ", liveCurriclumId='" + liveCurriclumId + '\'' +
                ", parentDataId='" + parentDataId + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                '}';
    }
}
