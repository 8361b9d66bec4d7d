/*
 * Serializable bean with a type string and two lists of FMZhuanStypeBean groups, hengList and
 * ShuList, each null until set.
 */
package com.ft.fm.bean;

import java.io.Serializable;
import java.util.List;

public class FMZhuanTiBean implements Serializable {
    private String type;
    List<FMZhuanStypeBean> hengList;
    List<FMZhuanStypeBean> ShuList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FMZhuanStypeBean> getHengList() {
        return hengList;
    }

    public void setHengList(List<FMZhuanStypeBean> hengList) {
        this.hengList = hengList;
    }

    public List<FMZhuanStypeBean> getShuList() {
        return ShuList;
    }

    /**
     * The parameter is shuList and the field ShuList, so the assignment needs no this.
     */
    public void setShuList(List<FMZhuanStypeBean> shuList) {
        ShuList = shuList;
    }
}
