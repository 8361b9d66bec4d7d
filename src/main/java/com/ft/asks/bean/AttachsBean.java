package com.ft.asks.bean;

import com.ft.common.bean.CollectAttachBean;

/**
 * 选集分集 (queryNewsAttachPage): a news attachment plus the title of its news.
 */
public class AttachsBean extends CollectAttachBean {
    private String newsTitle;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }
}
