/*
 * Serializable wrapper whose only content is the NewsBean held in news, read through getNews.
 */
package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 栏目下的条目, wrapping its news record.
 */
public class NasBean implements Serializable {
    private NewsBean news;

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }
}
