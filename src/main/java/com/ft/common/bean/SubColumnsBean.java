/*
 * Splits subscription columns into two NcColumn lists, tabColumns and iconColumns, each with a
 * plain getter and setter. Both stay null until set, so callers must handle a missing list.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 订阅栏目分两块 ： 顶部新增订阅栏目和底部可管理的订阅栏目
 */

public class SubColumnsBean implements Serializable {

    private List<NcColumn> tabColumns;//订阅栏目列表
    private List<NcColumn> iconColumns; //服务栏目列表（顶部栏目）

    public List<NcColumn> getTabColumns() {
        return tabColumns;
    }

    public void setTabColumns(List<NcColumn> tabColumns) {
        this.tabColumns = tabColumns;
    }

    public List<NcColumn> getIconColumns() {
        return iconColumns;
    }

    public void setIconColumns(List<NcColumn> iconColumns) {
        this.iconColumns = iconColumns;
    }
}
