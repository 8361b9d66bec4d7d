package com.ft.user.bean;

import java.io.Serializable;

/**
 * Answer of the sign-in and bind calls: the token (authCode) and the user id.
 */
public class LoginBean implements Serializable {
    private String authCode;
    private String id;

    public String getAuthCode() {
        return authCode;
    }

    public String getId() {
        return id;
    }
}
