package com.ft.asks.bean;

/**
 * 堪布简介 / 道场介绍 (queryMasterIntro, queryMasterDojo): content is HTML.
 */
public class KanBuIntorBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
