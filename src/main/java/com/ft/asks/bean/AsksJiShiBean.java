/*
 * Holds the list of JiShiCloumnBean groups under data; getData returns null until setData is
 * called with a list.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 祈祷专栏大列表
 */
public class AsksJiShiBean implements Serializable {
    private List<JiShiCloumnBean> data;

    public List<JiShiCloumnBean> getData() {
        return data;
    }

    public void setData(List<JiShiCloumnBean> data) {
        this.data = data;
    }
}
