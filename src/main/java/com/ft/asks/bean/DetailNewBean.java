package com.ft.asks.bean;

/**
 * 新闻详情 (queryAndroidNewsById): the detail record plus its HTML content and display time.
 */
public class DetailNewBean extends CiDiDetailBean {
    private String content;
    private String showPublishTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public void setShowPublishTime(String showPublishTime) {
        this.showPublishTime = showPublishTime;
    }
}
