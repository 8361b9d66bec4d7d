/*
 * Wraps a list of ZJBean entries under data, which is null until setData assigns it.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 足迹详情
 */
public class ZuJiDetailBean implements Serializable {
    private List<ZJBean> data;

    public List<ZJBean> getData() {
        return data;
    }

    public void setData(List<ZJBean> data) {
        this.data = data;
    }
}
