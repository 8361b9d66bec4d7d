/*
 * Serializable notification payload that pairs a NotiMessageBean message with the ExtParmBean
 * extra parameters; both are null until set and are returned as stored.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class NotificationInfoBean implements Serializable {
    private NotiMessageBean message;
    private ExtParmBean extParm;

    public ExtParmBean getExtParm() {
        return extParm;
    }

    public void setExtParm(ExtParmBean extParm) {
        this.extParm = extParm;
    }

    public NotiMessageBean getMessage() {
        return message;
    }

    public void setMessage(NotiMessageBean message) {
        this.message = message;
    }
}
