/*
 * Carries a message author's headimgurl, opName, weixinNickname and mobileNo as strings; callers
 * choose which to show, and any may be null when its key is absent.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * The author shown with a left message.
 */
public class UserInfoBean implements Serializable {
    private String headimgurl;
    private String opName;
    private String weixinNickname;
    private String mobileNo;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpName() {
        return opName;
    }

    public String getWeixinNickname() {
        return weixinNickname;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
