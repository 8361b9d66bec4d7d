/*
 * Combines one ColumnBean with two lists, EassBean entries and AsksNewsBean entries, each kept and
 * returned as set with no link enforced between them.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 *足迹列表
 */
public class ZJBean implements Serializable{
    /**
     * All three fields start null, so a missing list reads as null rather than empty.
     */
    private List<EassBean> eass;
    private ColumnBean  column;
    private  List<AsksNewsBean> news;

    public List<EassBean> getEass() {
        return eass;
    }

    public void setEass(List<EassBean> eass) {
        this.eass = eass;
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<AsksNewsBean> getNews() {
        return news;
    }

    public void setNews(List<AsksNewsBean> news) {
        this.news = news;
    }
}
