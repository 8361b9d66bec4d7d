/*
 * Holds one page of NewsBean records in data; AsksNewsDataBean extends it with a paging token.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 次第/专题新闻分页
 */
public class AsksCiDiBean implements Serializable {
    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }

    public void setData(List<NewsBean> data) {
        this.data = data;
    }
}
