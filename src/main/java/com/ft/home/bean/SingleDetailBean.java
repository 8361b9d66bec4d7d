/*
 * Serializable wrapper whose data field holds a list of AudioDetailBean, with a getter and setter.
 * The list stays null until it is set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 *     desc   : 音频详情数据bean类
 */
public class SingleDetailBean implements Serializable {
    private List<AudioDetailBean> data;

    public List<AudioDetailBean> getData() {
        return data;
    }

    public void setData(List<AudioDetailBean> data) {
        this.data = data;
    }

}
