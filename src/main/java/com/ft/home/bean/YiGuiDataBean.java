/*
 * Serializable wrapper around a single YiGuiColumn, with a getter and setter. The column is null
 * until it is set.
 */
package com.ft.home.bean;

import java.io.Serializable;

/**
 *     desc   : 藏宝楼一轨数据
 */

public class YiGuiDataBean implements Serializable {
    /**
     * 栏目
     */
    private YiGuiColumn column;

    public YiGuiColumn getColumn() {
        return column;
    }

    public void setColumn(YiGuiColumn column) {
        this.column = column;
    }
}
