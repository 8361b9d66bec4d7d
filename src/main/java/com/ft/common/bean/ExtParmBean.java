/*
 * Serializable set of extra parameters for a message, such as message type, news id and type,
 * column, parent data, title and a live id, kept behind getters and setters.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class ExtParmBean implements Serializable {
    /**
     * msgType and newsType are ints that read as 0 when absent, while every id field below is a
     * String, so a missing id is null rather than 0.
     */
    private int msgType;
    private String newsId;
    private String msgId;
    private String columnId;
    private int newsType;
    private String parentDataId;
    private String newsTitle;
    private String liveCurriclumId;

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

    public String getColumnId() {
        return columnId;
    }

    public String getLiveCurriclumId() {
        return liveCurriclumId;
    }

    public void setLiveCurriclumId(String liveCurriclumId) {
        this.liveCurriclumId = liveCurriclumId;
    }

    /**
     * Placed apart from its getter, it writes the same columnId field that getColumnId reads.
     */
    public void setColumnId(String columnId) {
        this.columnId = columnId;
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

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
