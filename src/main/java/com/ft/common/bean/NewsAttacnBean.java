/*
 * Serializable wrapper carrying one ANewsBean under news, returned as the same object that was
 * set.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class NewsAttacnBean implements Serializable {


    private ANewsBean news ;

    public ANewsBean getNews() {
        return news;
    }

    public void setNews(ANewsBean news) {
        this.news = news;
    }
}
