/*
 * Wraps a single MorePicDataBean under data, which stays null until setData is called.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class MorePicBean implements Serializable{
    private MorePicDataBean data;

    public MorePicDataBean getData() {
        return data;
    }

    public void setData(MorePicDataBean data) {
        this.data = data;
    }
}
