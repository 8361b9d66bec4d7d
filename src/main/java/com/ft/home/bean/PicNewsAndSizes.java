/*
 * Joins one PicNewsBean to an int size. MorePicDataBean holds a list of these, and size stays 0
 * until set.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class PicNewsAndSizes implements Serializable{
    private PicNewsBean news;
    private int size;

    public PicNewsBean getNews() {
        return news;
    }

    public void setNews(PicNewsBean news) {
        this.news = news;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
