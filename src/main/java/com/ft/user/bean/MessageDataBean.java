package com.ft.user.bean;

import com.ft.common.bean.NotiMessageBean;

import java.io.Serializable;

/**
 * One of my messages: its id, whether it was read, and the message itself.
 */
public class MessageDataBean implements Serializable {
    private String id;
    private boolean readed;
    private NotiMessageBean message;

    public String getId() {
        return id;
    }

    public boolean isReaded() {
        return readed;
    }

    public NotiMessageBean getMessage() {
        return message;
    }
}
