/*
 * Wraps a list of BaoZangDetailBean, so each entry in turn holds a data list of BaoBean groups.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoZangListBean implements Serializable{
    private List<BaoZangDetailBean> list;

    public List<BaoZangDetailBean> getList() {
        return list;
    }

    public void setList(List<BaoZangDetailBean> list) {
        this.list = list;
    }
}
