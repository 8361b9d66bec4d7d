/*
 * Holds ReadZhuZuoBean entries under data; getData returns exactly the list that setData last
 * stored.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 *经文读主作集合
 */
public class ReadZhuZuoListBean implements Serializable{
  private List<ReadZhuZuoBean> data;

    public List<ReadZhuZuoBean> getData() {
        return data;
    }

    public void setData(List<ReadZhuZuoBean> data) {
        this.data = data;
    }
}
