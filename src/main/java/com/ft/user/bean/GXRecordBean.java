/*
 * Serializable read-only record holding id, user name and creation time as strings, each exposed
 * by a getter, with no setters or checks.
 */
package com.ft.user.bean;

import java.io.Serializable;

/**
 * One sign-up of a group practice.
 */
public class GXRecordBean implements Serializable {
    private String id;
    private String userName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
