/*
 * Process-wide singleton holding the playback queue for a collection's detail page: the track
 * list, the current index, a playlist id and an order direction. Setting the index also pushes it
 * to Mp3PlayerManager, so both hold the same current position.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.List;

/**
 * 收藏夹详情播放栈
 */

public class CollectDetailPlayManager {
    private static CollectDetailPlayManager instance;

    public static synchronized CollectDetailPlayManager getInstance() {
        if (instance == null) {
            synchronized (CollectDetailPlayManager.class) {
                if (instance == null) {
                    instance = new CollectDetailPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts at -1, the same value clear() restores.
     */
    private int currentCollectDetailIndex = -1;
    private String playlistId;
    private String orderDirect;
    private List<MusicEntry> currentCollectDetailList;

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getOrderDirect() {
        return orderDirect;
    }

    public void setOrderDirect(String orderDirect) {
        this.orderDirect = orderDirect;
    }

    public List<MusicEntry> getCurrentCollectDetailList() {
        // May return null, because unlike some other play managers here this list is not created
        // on demand.
        return currentCollectDetailList;
    }

    public void setCurrentCollectDetailList(List<MusicEntry> currentCollectDetailList) {
        // Keeps the caller's list by reference, so a later clear() empties that same list object.
        this.currentCollectDetailList = currentCollectDetailList;
    }

    public int getCurrentCollectDetailIndex() {
        return currentCollectDetailIndex;
    }

    public void setCurrentCollectDetailIndex(int currentCollectDetailIndex) {
        this.currentCollectDetailIndex = currentCollectDetailIndex;
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentCollectDetailIndex);
    }

    public void clear() {
        if (currentCollectDetailList != null) {
            currentCollectDetailList.clear();
            currentCollectDetailList = null;
        }
        // Resets only the list and index; playlistId and orderDirect are kept, and
        // Mp3PlayerManager is not told about the reset.
        currentCollectDetailIndex = -1;
    }
}
