/*
 * Serializable wrapper for one page of messages that returns the held MessageDataBean list as it
 * is.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of my messages.
 */
public class MyMessageBean implements Serializable {
    private List<MessageDataBean> data;

    public List<MessageDataBean> getData() {
        return data;
    }
}
