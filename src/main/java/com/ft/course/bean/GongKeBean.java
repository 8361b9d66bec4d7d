/*
 * Pairs an object of type news with a public hasAdd flag, which starts false until it is set.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class GongKeBean implements Serializable {

    private news news;
    public boolean hasAdd;

    public news getNews() {
        return news;
    }

    public void setNews(news news) {
        this.news = news;
    }


}
