/*
 * Joins a LiveUserBean with a LiveChatroomMessage on top of LiveBaseBean; both start null and
 * change only through their setters.
 */
package com.ft.course.bean;

/**
 * 聊天室消息Bean
 *
 */

public class LiveMessage extends LiveBaseBean {

    private LiveUserBean user;

    private LiveChatroomMessage message;

    public LiveUserBean getUser() {
        return user;
    }

    public void setUser(LiveUserBean user) {
        this.user = user;
    }

    public LiveChatroomMessage getMessage() {
        return message;
    }

    public void setMessage(LiveChatroomMessage message) {
        this.message = message;
    }
}
