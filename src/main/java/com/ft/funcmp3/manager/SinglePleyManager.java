/*
 * Holds, as a single shared instance, the audio list one screen plays, the selected index in it
 * and the attach id now playing. Setting the index also writes it into Mp3PlayerManager, so the
 * player follows the selection. clear empties and releases the list and resets the index and
 * attach id to -1.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**************************************************************
 * 功能描述:  每日早读 --- 专题音频 管理类
 ***************************************************************/
public class SinglePleyManager {

    private static SinglePleyManager instance;
    private List<MusicEntry> currentSingleList;//当前界面的播放列表
    private int currentSingleIndex = -1;//当前界面选中的音频索引位置
    /**
     * Starts at 0, but clear sets it to -1, so both values can mean nothing has been set since
     * start or since clear.
     */
    private long currentAttachId = 0;//当前播放的attachId


    /**
     * 获取单例引用
     */
    public static synchronized SinglePleyManager getInstance() {
        // getInstance is synchronized, so the first caller creates the instance and every later
        // call returns that same object.
        if (instance == null) {
            synchronized (SinglePleyManager.class) {
                if (instance == null) {
                    instance = new SinglePleyManager();
                }
            }
        }
        return instance;
    }
    public List<MusicEntry> getCurrentSingleList() {
        return currentSingleList;
    }
    /**
     * Keeps a reference to the caller's list, so clear below empties that same list object.
     */
    public void setCurrentSingleList(List<MusicEntry> currentSingleList) {
        this.currentSingleList = currentSingleList;
    }

    public int getCurrentSingleIndex() {
        return currentSingleIndex;
    }

    public void setCurrentSingleIndex(int currentSingleIndex) {
        this.currentSingleIndex = currentSingleIndex;
        // The player manager gets the same index unchecked, including -1.
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentSingleIndex);
    }
    public long getCurrentAttachId() {
        return currentAttachId;
    }

    public void setCurrentAttachId(long currentAttachId) {
        this.currentAttachId = currentAttachId;
    }
    public void clear() {
        // The list is emptied before the reference is dropped, which empties it for any other
        // holder too.
        if (currentSingleList != null) {
            currentSingleList.clear();
            currentSingleList = null;
        }
        currentSingleIndex = -1;
        currentAttachId = -1;
    }
}
