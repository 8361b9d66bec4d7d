/*
 * Carries a list of PictureGalleryBean items and a play list id that RBaseFMAdapter hands
 * unchanged to every row's setData; beans stays null and playListId 0 until set.
 */
package com.ft.fm.base;

import com.ft.common.pictureviewer.PictureGalleryBean;

import java.util.List;

public class EventFMDeal {
    private List<PictureGalleryBean> beans;
    private int playListId;


    public List<PictureGalleryBean> getBeans() {
        return beans;
    }

    public void setBeans(List<PictureGalleryBean> beans) {
        this.beans = beans;
    }

    public int getPlayListId() {
        return playListId;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
