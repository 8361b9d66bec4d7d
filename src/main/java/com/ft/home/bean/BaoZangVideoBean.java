/*
 * Wraps a data list of BaoVideoBean groups, each of which is a column with its news entries.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoZangVideoBean implements Serializable{
    private List<BaoVideoBean> data;

    public List<BaoVideoBean> getData() {
        return data;
    }

    public void setData(List<BaoVideoBean> data) {
        this.data = data;
    }
}
