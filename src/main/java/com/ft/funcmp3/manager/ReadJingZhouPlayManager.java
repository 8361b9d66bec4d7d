/*
 * Keeps one process-wide record, reached through getInstance, of the audio list a screen shows,
 * the index selected in it and the id being played. Screens set the list and the id directly.
 * Setting the index also pushes the same value into Mp3PlayerManager's playing index, so the two
 * stay in step. clear empties and drops the list and sets the index and id back to -1.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**************************************************************
 * 功能描述:  每日早读 --- 经典片段播放 管理类
 ***************************************************************/
public class ReadJingZhouPlayManager {

    private static ReadJingZhouPlayManager instance;
    private List<MusicEntry> currentReadJingZhouList;//当前界面的播放列表
    /**
     * -1 is both the starting value and the value clear restores.
     */
    private int currentReadJingZhouIndex = -1;//当前界面选中的音频索引位置
    private long currentPlayId = -1;//当前播放的id

    /**
     * 获取单例引用
     */
    public static synchronized ReadJingZhouPlayManager getInstance() {
        // The method itself is synchronized, so only one thread at a time runs these checks, and
        // the first caller creates the single instance.
        if (instance == null) {
            synchronized (ReadJingZhouPlayManager.class) {
                if (instance == null) {
                    instance = new ReadJingZhouPlayManager();
                }
            }
        }
        return instance;
    }

    public List<MusicEntry> getCurrentReadJingZhouList() {
        return currentReadJingZhouList;
    }

    /**
     * Stores the caller's list object itself, so a later clear empties that same object for every
     * other holder of it.
     */
    public void setCurrentReadJingZhouList(List<MusicEntry> currentReadJingZhouList) {
        this.currentReadJingZhouList = currentReadJingZhouList;
    }

    public int getCurrentReadJingZhouIndex() {
        return currentReadJingZhouIndex;
    }

    public void setCurrentReadJingZhouIndex(int currentReadJingZhouIndex) {
        this.currentReadJingZhouIndex = currentReadJingZhouIndex;
        // Forwarded so the shared player sees the same index. No bounds check is made, so -1 or an
        // index past the list end passes through unchanged.
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentReadJingZhouIndex);
    }

    public long getCurrentPlayId() {
        return currentPlayId;
    }

    public void setCurrentPlayId(long currentPlayId) {
        this.currentPlayId = currentPlayId;
    }

    public void clear() {
        // Calling clear on the list before dropping it also affects other references to that list.
        // The index is written directly below, so Mp3PlayerManager's playing index is not reset
        // here.
        if (currentReadJingZhouList != null) {
            currentReadJingZhouList.clear();
            currentReadJingZhouList = null;
        }
        currentReadJingZhouIndex = -1;
        currentPlayId = -1;
    }

}
