/*
 * Serializable group holding a list of FM_NewBean items; news stays null until set.
 */
package com.ft.fm.bean;

import java.io.Serializable;
import java.util.List;

public class FMZhuanStypeBean implements Serializable{
    private List<FM_NewBean> news;

    public List<FM_NewBean> getNews() {
        return news;
    }

    public void setNews(List<FM_NewBean> news) {
        this.news = news;
    }
}
