/*
 * Wraps a data list of BaoBean column groups, and the list stays null until setData is called.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoZangDetailBean implements Serializable{
    private List<BaoBean> data;

    public List<BaoBean> getData() {
        return data;
    }

    public void setData(List<BaoBean> data) {
        this.data = data;
    }
}
