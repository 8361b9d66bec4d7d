package com.ft.fm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of a playlist's tracks with the playlist's total track count. The player module reads the
 * same reply as funcmp3.bean.SwoingSingleBeanInMp3, over its own track bean.
 */
public class SwoingSingleBean implements Serializable {

    private List<AudioBroadcastBean> data;
    private int totalRows;

    public List<AudioBroadcastBean> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
