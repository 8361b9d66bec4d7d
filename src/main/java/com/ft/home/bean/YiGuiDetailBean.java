/*
 * Serializable wrapper whose data field holds the list of YiGuiBean entries. The list is null
 * until it is set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 *     desc   : 藏宝楼一轨详情
 */
public class YiGuiDetailBean implements Serializable {

    /**
     * 一轨相关数据
     */
    private List<YiGuiBean> data;

    public List<YiGuiBean> getData() {
        return data;
    }

    public void setData(List<YiGuiBean> data) {
        this.data = data;
    }

}
