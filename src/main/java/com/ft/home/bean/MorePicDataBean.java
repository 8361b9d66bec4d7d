/*
 * Pairs a column with newsAndSizes, a list of PicNewsAndSizes entries that each join one
 * PicNewsBean to an int size. Both fields stay null until set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class MorePicDataBean implements Serializable{
    private ColumnBean column;
    private List<PicNewsAndSizes> newsAndSizes;

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<PicNewsAndSizes> getNewsAndSizes() {
        return newsAndSizes;
    }

    public void setNewsAndSizes(List<PicNewsAndSizes> newsAndSizes) {
        this.newsAndSizes = newsAndSizes;
    }
}
