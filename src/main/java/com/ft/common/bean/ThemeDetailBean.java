/*
 * Wraps a list of AndroidNews items under data, which stays null until set.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeDetailBean implements Serializable {

    private List<AndroidNews> data;

    public List<AndroidNews> getData() {
        return data;
    }

    public void setData(List<AndroidNews> data) {
        this.data = data;
    }

}
