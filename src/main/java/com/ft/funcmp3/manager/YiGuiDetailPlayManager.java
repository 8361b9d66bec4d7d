/*
 * Holds one shared record of an audio list, the index selected in it, a total count and a subject
 * id, obtained through getInstance. Setting the index also updates Mp3PlayerManager's playing
 * index, so the player follows the selection. clear empties and releases the list and sets the
 * index to -1, leaving the total and the subject id as they were.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**************************************************************
 * 功能描述: 每日早读 --- 一课一得音频管理类
 ***************************************************************/
public class YiGuiDetailPlayManager {

    private static YiGuiDetailPlayManager instance;
    private List<MusicEntry> currentYiGuiList;//当前界面的播放列表
    private int currentYiGuiIndex = -1;//当前界面选中的音频索引位置
    /**
     * Set on its own, apart from the list, so it need not equal the list's size. clear leaves it
     * unchanged.
     */
    private int wholeSize;//总数
    /**
     * Stays null until set, and keeps its value through clear.
     */
    private String subjectId = null;

    /**
     * 获取单例引用
     */
    public static synchronized YiGuiDetailPlayManager getInstance() {
        // The method is synchronized, so only one instance is ever created and all callers share
        // it.
        if (instance == null) {
            synchronized (YiGuiDetailPlayManager.class) {
                if (instance == null) {
                    instance = new YiGuiDetailPlayManager();
                }
            }
        }
        return instance;
    }

    public List<MusicEntry> getCurrentYiGuiList() {
        return currentYiGuiList;
    }

    public void setCurrentYiGuiList(List<MusicEntry> currentYiGuiList) {
        // The reference is kept as given, so clear empties the caller's list object as well.
        this.currentYiGuiList = currentYiGuiList;
    }

    public int getCurrentYiGuiIndex() {
        return currentYiGuiIndex;
    }

    public void setCurrentYiGuiIndex(int currentYiGuiIndex) {
        this.currentYiGuiIndex = currentYiGuiIndex;
        // Forwarded without a range check, so any value, -1 included, reaches the player manager.
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentYiGuiIndex);
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getWholeSize() {
        return wholeSize;
    }

    public void setWholeSize(int wholeSize) {
        this.wholeSize = wholeSize;
    }

    public void clear() {
        // Emptying the list before dropping it also empties it for any other holder of the same
        // list.
        if (currentYiGuiList != null) {
            currentYiGuiList.clear();
            currentYiGuiList = null;
        }
        currentYiGuiIndex = -1;
    }
}
