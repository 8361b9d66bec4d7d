/*
 * Holds one NcNewsBean news item and its attachments. The attachments are kept twice: as a
 * FuJianBean list reached through accessors, and as a public string map, attachs, that has no
 * accessor and is read or written directly.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaoYiGuiDetailBean implements Serializable{
    private NcNewsBean news;
    private List<FuJianBean> attachList;
    public Map<String, String> attachs;

    public NcNewsBean getNews() {
        return news;
    }

    public void setNews(NcNewsBean news) {
        this.news = news;
    }

    public List<FuJianBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<FuJianBean> attachList) {
        this.attachList = attachList;
    }
}
