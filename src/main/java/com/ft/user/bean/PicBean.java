/*
 * Holds one string in picString; the accessors neither validate nor transform its content.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class PicBean implements Serializable {
    private String picString;

    public String getPicString() {
        return picString;
    }

    public void setPicString(String picString) {
        this.picString = picString;
    }
}
