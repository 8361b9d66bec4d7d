/*
 * Pairs a column with a list of ColumnDataBean entries kept in subColumAndSize, a name spelled as
 * it stands. BaoZangVoiceBean's data list holds these, and both fields stay null until set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoVoiceBean implements Serializable{
    private List<ColumnDataBean> subColumAndSize;
    private ColumnBean column;

    public List<ColumnDataBean> getSubColumAndSize() {
        return subColumAndSize;
    }

    public void setSubColumAndSize(List<ColumnDataBean> subColumAndSize) {
        this.subColumAndSize = subColumAndSize;
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }
}
