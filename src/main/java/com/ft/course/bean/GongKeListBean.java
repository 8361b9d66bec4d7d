/*
 * Wraps a list of GongKeBean entries behind a getter and setter; the list stays null until setData
 * is called.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class GongKeListBean implements Serializable {

    private List<GongKeBean> data;

    public List<GongKeBean> getData() {
        return data;
    }

    public void setData(List<GongKeBean> data) {
        this.data = data;
    }


}
