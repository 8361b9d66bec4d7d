/*
 * Wraps a list of BaoShuContentBean in data, using a plain getter and setter; data stays null
 * until it is set.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class BaoShuListBean implements Serializable {
    private List<BaoShuContentBean> data;

    public List<BaoShuContentBean> getData() {
        return data;
    }

    public void setData(List<BaoShuContentBean> data) {
        this.data = data;
    }

}
