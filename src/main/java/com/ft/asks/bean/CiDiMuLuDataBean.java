/*
 * Wraps a list of CiDiMuLuBean entries, each a column with its entries, under data.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 次第目录
 */
public class CiDiMuLuDataBean implements Serializable {
private List<CiDiMuLuBean> data;

    public List<CiDiMuLuBean> getData() {
        return data;
    }

    public void setData(List<CiDiMuLuBean> data) {
        this.data = data;
    }
}
