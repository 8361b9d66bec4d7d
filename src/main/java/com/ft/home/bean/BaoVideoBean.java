/*
 * Pairs one column with its list of BaoNewsBean entries, the same shape as BaoSubBean. Both
 * references stay null until their setters run.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoVideoBean implements Serializable{
    private ColumnBean column;
    private List<BaoNewsBean> news;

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
