/*
 * Carries a short-video like-list response: iLike holds one LikeBean and playListInfos a list of
 * them, each with id, title and type as in the sample. Both fields stay null until set.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 小视频喜欢列表实体类
 */

public class RedLikeBean implements Serializable{

    /**
     * iLike : {"id":"2","title":"新的我的喜欢列表","type":1}
     * playListInfos : [{"id":"2","title":"新的我的喜欢列表","type":1}]
     */

    private LikeBean iLike;
    private List<LikeBean> playListInfos;

    public LikeBean getiLike() {
        return iLike;
    }

    public void setiLike(LikeBean iLike) {
        this.iLike = iLike;
    }

    public List<LikeBean> getPlayListInfos() {
        return playListInfos;
    }

    public void setPlayListInfos(List<LikeBean> playListInfos) {
        this.playListInfos = playListInfos;
    }

}
