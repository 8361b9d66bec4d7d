/*
 * Serializable page holding the CardBean quote cards of one request in data, with no row count.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 堪布说卡片分页
 */
public class CardDataBean implements Serializable {
    private List<CardBean> data;

    public List<CardBean> getData() {
        return data;
    }

    public void setData(List<CardBean> data) {
        this.data = data;
    }
}
