/*
 * Groups one column with two lists under it, eass entries and BaoNewsBean news entries.
 * BaoZangDetailBean holds a list of these, and each list stays null until its setter is called.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoBean implements Serializable{
    private List<EassBean> eass;
    private ColumnBean column;
    private List<BaoNewsBean> news;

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

    public List<BaoNewsBean> getNews() {
        return news;
    }

    public void setNews(List<BaoNewsBean> news) {
        this.news = news;
    }
}
