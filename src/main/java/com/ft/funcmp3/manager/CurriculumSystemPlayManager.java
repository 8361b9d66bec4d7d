/*
 * Singleton holding a curriculum series' playback queue and current index, along with its subject
 * id, order direction, total size, type and thumbnail. Setting the index also sets
 * Mp3PlayerManager's current playing index; the other setters only store values.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**
 * 课程系列播放栈
 */

public class CurriculumSystemPlayManager {
    private static CurriculumSystemPlayManager instance;

    public static synchronized CurriculumSystemPlayManager getInstance() {
        if (instance == null) {
            synchronized (CurriculumSystemPlayManager.class) {
                if (instance == null) {
                    instance = new CurriculumSystemPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts at -1, the same value clear() restores.
     */
    private int currentCurriculumSystemIndex = -1;
    /**
     * Defaults to 1 and keeps its value across clear().
     */
    private int curricType = 1;
    private List<MusicEntry> currentCurriculumSystemList;
    private String subjectId;
    private String orderDirect;
    /**
     * Only stored here; nothing in this class compares it with the list's size.
     */
    private int wholeSize;
    private String imgTumb;

    public String getImgTumb() {
        return imgTumb;
    }

    public void setImgTumb(String imgTumb) {
        this.imgTumb = imgTumb;
    }

    public int getCurricType() {
        return curricType;
    }

    public void setCurricType(int curricType) {
        this.curricType = curricType;
    }

    public int getWholeSize() {
        return wholeSize;
    }

    public void setWholeSize(int wholeSize) {
        this.wholeSize = wholeSize;
    }

    public String getOrderDirect() {
        return orderDirect;
    }

    public void setOrderDirect(String orderDirect) {
        this.orderDirect = orderDirect;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public List<MusicEntry> getCurrentCurriculumSystemList() {
        // Returns null before a list is set and after clear().
        return currentCurriculumSystemList;
    }

    public void setCurrentCurriculumSystemList(List<MusicEntry> currentCurriculumSystemList) {
        // Stores the reference, so clear() will empty the caller's list too.
        this.currentCurriculumSystemList = currentCurriculumSystemList;
    }

    public int getCurrentCurriculumSystemIndex() {
        return currentCurriculumSystemIndex;
    }

    public void setCurrentCurriculumSystemIndex(int currentCurriculumSystemIndex) {
        this.currentCurriculumSystemIndex = currentCurriculumSystemIndex;
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentCurriculumSystemIndex);
    }

    public void clear() {
        if (currentCurriculumSystemList != null) {
            currentCurriculumSystemList.clear();
            currentCurriculumSystemList = null;
        }
        // Does not call Mp3PlayerManager, so its current index keeps whatever was last forwarded.
        currentCurriculumSystemIndex = -1;
    }
}
