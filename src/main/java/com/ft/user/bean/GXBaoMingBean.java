/*
 * Wraps a list of GongXiuBaoMingBean in the field data; the getter and setter pass the list
 * reference through unchanged, including null.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

public class GXBaoMingBean implements Serializable {
    private List<GongXiuBaoMingBean> data;

    public List<GongXiuBaoMingBean> getData() {
        return data;
    }

    public void setData(List<GongXiuBaoMingBean> data) {
        this.data = data;
    }

}
