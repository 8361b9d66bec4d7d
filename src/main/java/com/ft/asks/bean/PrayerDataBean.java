/*
 * Wraps a list of PrayerBean entries under data, which is null until setData assigns it.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 祷告次第详情实体类
 */
public class PrayerDataBean implements Serializable {
    private List<PrayerBean> data;

    public List<PrayerBean> getData() {
        return data;
    }

    public void setData(List<PrayerBean> data) {
        this.data = data;
    }
}
