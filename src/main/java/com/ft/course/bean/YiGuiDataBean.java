/*
 * Wraps a single YiGuiColumn behind a getter and setter; it stays null until setColumn is called.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class YiGuiDataBean implements Serializable {
    //一轨栏目数据
    private YiGuiColumn column;

    public YiGuiColumn getColumn() {
        return column;
    }

    public void setColumn(YiGuiColumn column) {
        this.column = column;
    }
}
