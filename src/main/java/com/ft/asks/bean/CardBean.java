package com.ft.asks.bean;

/**
 * 堪布说卡片 (queryHighlightsCardList): a news record; newsDesc is the quote, newsSubtitle its
 * source.
 */
public class CardBean extends NewsBean {
    private String newsSubtitle;

    public String getNewsSubtitle() {
        return newsSubtitle;
    }

    public void setNewsSubtitle(String newsSubtitle) {
        this.newsSubtitle = newsSubtitle;
    }
}
