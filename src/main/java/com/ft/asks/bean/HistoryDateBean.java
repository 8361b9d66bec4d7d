/*
 * One page of HistoryBean question-and-answer records; unlike the other page holders, it is not
 * Serializable.
 */
package com.ft.asks.bean;

import java.util.List;

/**
 * 问答历史分页
 */
public class HistoryDateBean {
    private List<HistoryBean> data;

    public List<HistoryBean> getData() {
        return data;
    }

    public void setData(List<HistoryBean> data) {
        this.data = data;
    }
}
