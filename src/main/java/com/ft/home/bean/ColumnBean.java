package com.ft.home.bean;

/**
 * 栏目: the column record of com.ft.common.bean.ColumnBean plus isLeaf ("1" = no sub-columns).
 */
public class ColumnBean extends com.ft.common.bean.ColumnBean {

    private String isLeaf;

    public String getIsLeaf() {
        return isLeaf;
    }
}
