/*
 * Serializable list item carrying audio entries, a playlist entry, a top value and an audio count,
 * and mapping its showType to the view type RBaseFMAdapter uses to choose a row view.
 */
package com.ft.fm.bean;

import com.ft.fm.base.IItemFMData;
import com.ft.fm.base.IItemFMView;

import java.io.Serializable;
import java.util.List;

public class FM_NewBean implements Serializable, IItemFMData {
    private int top;
    /**
     * Boxed so a missing value stays null, which getViewType handles.
     */
    private Integer showType;
    private List<AudioBroadcastBean> audios;
    private AudioBroadcastBean playlist;
    private long audioCount;


    /**
     * Returns 11 to 14 as the matching VIEW_TYPE constant; null or any other value gives 0. For
     * example showType 13 gives VIEW_TYPE_13, while 15 gives 0, which ViewFactory's default branch
     * turns into FMSingleBigImageView.
     */
    @Override
    public int getViewType() {

        if (showType == null) {
            return 0;
        } else if(showType == 11){
            return IItemFMView.VIEW_TYPE_11;
        }else if(showType == 12){
            return IItemFMView.VIEW_TYPE_12;
        }else if(showType == 13){
            return IItemFMView.VIEW_TYPE_13;
        }else if(showType == 14){
            return IItemFMView.VIEW_TYPE_14;
        }
        return 0;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public List<AudioBroadcastBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBroadcastBean> audios) {
        this.audios = audios;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public AudioBroadcastBean getPlaylist() {
        return playlist;
    }

    public void setPlaylist(AudioBroadcastBean playlist) {
        this.playlist = playlist;
    }

    public long getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(long audioCount) {
        this.audioCount = audioCount;
    }
}
