/*
 * Wraps a list of GXBaoShuContentBean in the field list; the accessors store and return that
 * reference without copying it or checking for null.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

public class GXBaoShuBean implements Serializable {
    private List<GXBaoShuContentBean> list;

    public List<GXBaoShuContentBean> getList() {
        return list;
    }

    public void setList(List<GXBaoShuContentBean> list) {
        this.list = list;
    }
}
