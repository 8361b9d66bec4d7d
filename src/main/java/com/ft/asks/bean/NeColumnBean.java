package com.ft.asks.bean;

/**
 * 法相/影像栏目: a column record plus isLeaf.
 */
public class NeColumnBean extends ColumnBean {
    private int isLeaf;

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }
}
