/*
 * Wraps a single CollectNewBean in its news field, which is stored and returned by reference with
 * no null check.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class NewsAttachBean implements Serializable {
    // 新闻对象
    private CollectNewBean news;

    public CollectNewBean getNews() {
        return news;
    }

    public void setNews(CollectNewBean news) {
        this.news = news;
    }
}
