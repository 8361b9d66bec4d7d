/*
 * Wraps a data list of ColumnDataBean entries, the same element type as BaoVoiceBean's
 * subColumAndSize.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class MoreVoiceBean implements Serializable{
    private List<ColumnDataBean> data;

    public List<ColumnDataBean> getData() {
        return data;
    }

    public void setData(List<ColumnDataBean> data) {
        this.data = data;
    }
}
