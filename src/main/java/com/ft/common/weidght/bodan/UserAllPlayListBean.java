/*
 * Holds the playlist query response: an optional iLike entry and the list of other playlists,
 * which Add2BDDialog tags with row types 2 and 3.
 */
package com.ft.common.weidght.bodan;

import java.util.List;

public class UserAllPlayListBean {
    private AddBdBaseBean iLike;
    private List<AddBdBaseBean> playListInfos;

    public List<AddBdBaseBean> getPlayListInfos() {
        return playListInfos;
    }

    public void setPlayListInfos(List<AddBdBaseBean> playListInfos) {
        this.playListInfos = playListInfos;
    }

    public AddBdBaseBean getiLike() {
        return iLike;
    }

    public void setiLike(AddBdBaseBean iLike) {
        this.iLike = iLike;
    }
}
