/*
 * Wraps a data list of BaoVoiceBean groups, each of which is a column with its ColumnDataBean
 * entries.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoZangVoiceBean implements Serializable{
    private List<BaoVoiceBean> data;

    public List<BaoVoiceBean> getData() {
        return data;
    }

    public void setData(List<BaoVoiceBean> data) {
        this.data = data;
    }
}
