/*
 * Wraps a list of OtherXiuLiangBean entries; getData returns null until setData has been called.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class OtherXiuLiangListBean implements Serializable {


    private List<OtherXiuLiangBean> data;

    public List<OtherXiuLiangBean> getData() {
        return data;
    }

    public void setData(List<OtherXiuLiangBean> data) {
        this.data = data;
    }
}
