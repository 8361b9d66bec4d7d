/*
 * Wraps a list of AsksDataBean entries under a single data field, which stays null until setData
 * runs.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经文数据实体类
 */
public class AsksDataNewsBean implements Serializable{

    private List<AsksDataBean>  data;

    public List<AsksDataBean> getData() {
        return data;
    }

    public void setData(List<AsksDataBean> data) {
        this.data = data;
    }
}
