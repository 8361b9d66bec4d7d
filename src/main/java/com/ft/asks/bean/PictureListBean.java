/*
 * Serializable page of PictureBean images in data, with totalRows alongside; it has the same shape
 * as BoDanDataBean, but for pictures.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图集分页
 */
public class PictureListBean implements Serializable {
    private List<PictureBean> data;
    private int totalRows;

    public List<PictureBean> getData() {
        return data;
    }

    public void setData(List<PictureBean> data) {
        this.data = data;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
