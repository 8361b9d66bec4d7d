/*
 * Wraps a data list of NcNewsBean entries, the same shape as MoreVideoBean.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class MoreWenJiBean implements Serializable{
    private List<NcNewsBean> data;

    public List<NcNewsBean> getData() {
        return data;
    }

    public void setData(List<NcNewsBean> data) {
        this.data = data;
    }
}
