/*
 * Serializable wrapper holding a list of LiuYanListBean entries under data, which is null until
 * set.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class LiuYanBean implements Serializable {

    private List<LiuYanListBean> data;

    public List<LiuYanListBean> getData() {
        return data;
    }

    public void setData(List<LiuYanListBean> data) {
        this.data = data;
    }
}
