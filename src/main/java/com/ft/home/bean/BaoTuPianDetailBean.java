/*
 * Wraps a data list of BaoPicBean groups, and the list stays null until setData is called.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoTuPianDetailBean implements Serializable{
    private List<BaoPicBean> data;

    public List<BaoPicBean> getData() {
        return data;
    }

    public void setData(List<BaoPicBean> data) {
        this.data = data;
    }
}
