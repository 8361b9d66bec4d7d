package com.ft.asks.bean;

/**
 * 抽签结果 (randomLotsResult): a news record plus its HTML content. thumbPath may hold several
 * comma-separated paths.
 */
public class ChouQianBean extends NewsBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
