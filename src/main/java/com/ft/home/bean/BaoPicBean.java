/*
 * Pairs a column with a list of BaoSubBean sub-groups, each of which holds its own column and news
 * list, giving two levels of nesting.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoPicBean implements Serializable{
    private ColumnBean column;
    private List<BaoSubBean> sub;

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<BaoSubBean> getSub() {
        return sub;
    }

    public void setSub(List<BaoSubBean> sub) {
        this.sub = sub;
    }
}
