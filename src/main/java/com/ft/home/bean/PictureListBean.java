package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pictures and the total count.
 */
public class PictureListBean implements Serializable {

    private List<PictureBean> data;
    private int totalRows;

    public List<PictureBean> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
