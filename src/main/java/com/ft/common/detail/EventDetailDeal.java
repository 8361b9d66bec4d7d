/*
 * Holds a list of PictureGalleryBean items that RBaseDetailAdapter passes to each item view it
 * binds.
 */
package com.ft.common.detail;

import com.ft.common.pictureviewer.PictureGalleryBean;

import java.util.List;

/**
 * 描述：本文件是对详情页的事件处理
 */
public class EventDetailDeal {
    private List<PictureGalleryBean> beans;

    public List<PictureGalleryBean> getBeans() {
        return beans;
    }

    public void setBeans(List<PictureGalleryBean> beans) {
        this.beans = beans;
    }
}
