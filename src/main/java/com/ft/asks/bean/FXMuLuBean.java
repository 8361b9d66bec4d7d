/*
 * Holds FXMuLuDetailBean entries under the list field, which is null until setList assigns it.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经文目录集合
 */
public class FXMuLuBean implements Serializable {
private List<FXMuLuDetailBean> list;

    public List<FXMuLuDetailBean> getList() {
        return list;
    }

    public void setList(List<FXMuLuDetailBean> list) {
        this.list = list;
    }
}
