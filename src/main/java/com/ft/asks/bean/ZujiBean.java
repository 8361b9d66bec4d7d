/*
 * Holds ZujiItemBean entries under data, returned exactly as setData stored them.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 足迹
 */
public class ZujiBean implements Serializable{
    private List<ZujiItemBean> data;

    public List<ZujiItemBean> getData() {
        return data;
    }

    public void setData(List<ZujiItemBean> data) {
        this.data = data;
    }
}
