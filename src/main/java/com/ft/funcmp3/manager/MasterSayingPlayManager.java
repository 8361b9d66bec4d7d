/*
 * Singleton holding a playback queue of MusicEntry items with its current index, a numeric
 * playlist id and an order direction; setting the index mirrors it into Mp3PlayerManager.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 要放播放栈
 */

public class MasterSayingPlayManager {
    private static MasterSayingPlayManager instance;

    public static synchronized MasterSayingPlayManager getInstance() {
        if (instance == null) {
            synchronized (MasterSayingPlayManager.class) {
                if (instance == null) {
                    instance = new MasterSayingPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts at -1 and returns to -1 on clear().
     */
    private int currentSowingSingleIndex = -1;
    /**
     * A long here, where the collection detail manager keeps its playlist id as a String; defaults
     * to 0.
     */
    private long playlistId;
    private String orderDirect;
    private List<MusicEntry> currentSowingSingleList;

    public List<MusicEntry> getCurrentSowingSingleList() {
        // Created on first access, so this getter never returns null, even after clear().
        if (currentSowingSingleList == null) {
            currentSowingSingleList = new ArrayList<>();
        }
        return currentSowingSingleList;
    }

    public void setCurrentSowingSingleList(List<MusicEntry> currentSowingSingleList) {
        this.currentSowingSingleList = currentSowingSingleList;
    }

    public int getCurrentSowingSingleIndex() {
        return currentSowingSingleIndex;
    }

    public void setCurrentSowingSingleIndex(int currentSowingSingleIndex) {
        this.currentSowingSingleIndex = currentSowingSingleIndex;
        // Every play manager in this package calls this same Mp3PlayerManager setter with its own
        // index.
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

    public void clear() {
        if (currentSowingSingleList != null) {
            currentSowingSingleList.clear();
            // Empties the list in place first, so any other holder of it also sees no items;
            // playlistId and orderDirect are kept.
            currentSowingSingleList = null;
        }
        currentSowingSingleIndex = -1;
    }
}
