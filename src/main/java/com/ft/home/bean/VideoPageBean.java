/*
 * One serializable page of VideoBean items in data, with the row, page and size counters held
 * beside the list.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class VideoPageBean implements Serializable {

    public List<VideoBean> data;
    public long totalRows;
    public long pageNum;
    public long pageSize;
    public long totalPages;
    public String userObject;
}
