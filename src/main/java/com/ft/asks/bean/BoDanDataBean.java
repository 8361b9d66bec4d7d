/*
 * One page of BoDanBean audio records in data, with totalRows carried beside it; both are plain
 * fields behind accessors.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 读经周音频分页
 */
public class BoDanDataBean implements Serializable {
    private List<BoDanBean> data;
    private int totalRows;

    public List<BoDanBean> getData() {
        return data;
    }

    public void setData(List<BoDanBean> data) {
        this.data = data;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
