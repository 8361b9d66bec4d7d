package com.ft.course.bean;

/**
 * Chat user of a live room, as returned by api/live/getLiveUser.
 */
public class LiveUserBean {

    private String userName;
    private String userImage;

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }
}
