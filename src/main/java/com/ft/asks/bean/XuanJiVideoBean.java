/*
 * Wraps a list of AttachsBean entries under data, returned exactly as last set.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选集分集集合
 */
public class XuanJiVideoBean implements Serializable {
    private List<AttachsBean> data;

    public List<AttachsBean> getData() {
        return data;
    }

    public void setData(List<AttachsBean> data) {
        this.data = data;
    }
}
