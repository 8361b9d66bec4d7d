/*
 * Serializable wrapper whose data field holds the list of BaoYiGuiDetailBean records. It has a
 * getter and setter, and the list stays null until set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一轨详情
 */
public class YiGuiDetailDataBean implements Serializable {
    /**
     * 详情数据
     */
    private List<BaoYiGuiDetailBean> data;

    public List<BaoYiGuiDetailBean> getData() {
        return data;
    }

    public void setData(List<BaoYiGuiDetailBean> data) {
        this.data = data;
    }

}
