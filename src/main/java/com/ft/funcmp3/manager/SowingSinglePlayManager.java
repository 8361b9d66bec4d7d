/*
 * Keeps one shared record of the audio list being played, the index selected in it, and the
 * playlist details shown with it: id, sort order, image path, source tag, title, subtitle and
 * audio count. Callers fill each field through its setter. Setting the index also pushes it to
 * Mp3PlayerManager, so the player and this record agree. clear resets the list, the index and some
 * of the descriptive fields, but not all of them.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**************************************************************
 * 功能描述:  每日早读 --- 轮播音频 管理类
 ***************************************************************/
public class SowingSinglePlayManager {

    private static SowingSinglePlayManager instance;
    private List<MusicEntry> currentSowingSingleList;//当前界面的播放列表
    private int currentSowingSingleIndex = -1;//当前界面选中的音频索引位置

    /**
     * clear does not reset playlistId, orderDirect or imgPath, so they keep the last playlist's
     * values until set again.
     */
    private long playlistId;//当前播放列表的id
    private String orderDirect;//排序方式
    private String imgPath;//图片路径
    private String from;//来源标识
    private String newTitle;//名称
    private String newSubTitle;//简介
    /**
     * Kept as the text it was given, not as a number, so the list's real size is not checked
     * against it.
     */
    private String audioCount;//音频总数


    /**
     * 获取单例引用
     */
    public static synchronized SowingSinglePlayManager getInstance() {
        // The method is synchronized, so the null check and creation run for one thread at a time,
        // and all callers share one instance.
        if (instance == null) {
            synchronized (SowingSinglePlayManager.class) {
                if (instance == null) {
                    instance = new SowingSinglePlayManager();
                }
            }
        }
        return instance;
    }
    public List<MusicEntry> getCurrentSowingSingleList() {
        return currentSowingSingleList;
    }

    /**
     * The list is stored by reference, not copied, so clear empties the caller's own list object.
     */
    public void setCurrentSowingSingleList(List<MusicEntry> currentSowingSingleList) {
        this.currentSowingSingleList = currentSowingSingleList;
    }

    public int getCurrentSowingSingleIndex() {
        return currentSowingSingleIndex;
    }

    public void setCurrentSowingSingleIndex(int currentSowingSingleIndex) {
        this.currentSowingSingleIndex = currentSowingSingleIndex;
        // Passed on unchecked, so a -1 or an out-of-range index reaches the player manager as is.
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentSowingSingleIndex);
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public String getOrderDirect() {
        return orderDirect;
    }

    public void setOrderDirect(String orderDirect) {
        this.orderDirect = orderDirect;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewSubTitle() {
        return newSubTitle;
    }

    public void setNewSubTitle(String newSubTitle) {
        this.newSubTitle = newSubTitle;
    }


    public String getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(String audioCount) {
        this.audioCount = audioCount;
    }

        /**
         * Resets the list, the index, the source tag, both titles and the count to their empty
         * values. The player manager's index is left as it was, because the field is assigned
         * directly instead of through the setter.
         */
        public void clear() {
        if (currentSowingSingleList != null) {
            currentSowingSingleList.clear();
            currentSowingSingleList = null;
        }
        currentSowingSingleIndex = -1;
        from = null;
        newSubTitle = null;
        newTitle = null;
        audioCount = null;
    }

}
