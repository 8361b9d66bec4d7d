/*
 * Pairs a ColumnBean with its list of NasBean entries; both fields remain null until set and are
 * returned as stored.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 读主作详情
 */
public class ReadZhuZuoBean implements Serializable {
    private ColumnBean column;
    private List<NasBean> nas;

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<NasBean> getNas() {
        return nas;
    }

    public void setNas(List<NasBean> nas) {
        this.nas = nas;
    }
}
