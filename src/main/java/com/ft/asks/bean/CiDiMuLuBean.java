/*
 * Pairs one ColumnBean with its list of NasBean entries; both stay null until their setters run.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 次第
 */
public class CiDiMuLuBean implements Serializable {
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

    /**
     * The given list is kept by reference, not copied.
     */
    public void setNas(List<NasBean> nas) {
        this.nas = nas;
    }
}
