/*
 * Holds one notification's id, title, content, send time and type from the server, with readed as
 * the only writable field.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * A system notification; readed is set on the client from the local read records.
 */
public class NotiMessageBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String sendTime;
    private int msgType;
    private boolean readed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Stays false until setReaded is called, so every newly loaded notification counts as unread.
     */
    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
