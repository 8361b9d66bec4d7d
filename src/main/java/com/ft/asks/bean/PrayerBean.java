/*
 * Pairs one ColumnBean with a list of NasBean entries. It has the same shape as CiDiMuLuBean and
 * ReadZhuZuoBean but is a separate type.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 祷告次第实体类
 */
public class PrayerBean implements Serializable {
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
