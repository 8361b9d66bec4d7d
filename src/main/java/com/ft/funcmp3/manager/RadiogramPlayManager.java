/*
 * Singleton holding the radio playback queue, a MusicEntry list and the current index, with the
 * index mirrored into Mp3PlayerManager whenever it is set.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 电台播放栈
 */

public class RadiogramPlayManager {
    private static RadiogramPlayManager instance;

    public static synchronized RadiogramPlayManager getInstance() {
        if (instance == null) {
            synchronized (RadiogramPlayManager.class) {
                if (instance == null) {
                    instance = new RadiogramPlayManager();
                }
            }
        }
        return instance;
    }

    private int currentFmIndex = -1;
    private List<MusicEntry> fmEntysList;

    public List<MusicEntry> getFmEntysList() {
        // Lazily created, so callers can add to the returned list without a null check.
        if (fmEntysList == null) {
            fmEntysList = new ArrayList<>();
        }
        return fmEntysList;
    }

    public void setFmEntysList(List<MusicEntry> fmEntysList) {
        // Accepts null; the next getFmEntysList() call then builds a new empty list.
        this.fmEntysList = fmEntysList;
    }

    public int getCurrentFmIndex() {
        return currentFmIndex;
    }

    public void setCurrentFmIndex(int currentFmIndex) {
        this.currentFmIndex = currentFmIndex;
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentFmIndex);
    }

    public void clear() {
        if (fmEntysList != null) {
            fmEntysList.clear();
            fmEntysList = null;
        }
        // Reset to -1 locally only; Mp3PlayerManager is not updated.
        currentFmIndex = -1;
    }
}
