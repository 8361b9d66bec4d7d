/*
 * Singleton holding the course playback queue, a list of MusicEntry and the current index; setting
 * the index mirrors it into Mp3PlayerManager's current playing index.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程播放栈
 */

public class CoursePlayManager {
    private static CoursePlayManager instance;

    public static synchronized CoursePlayManager getInstance() {
        if (instance == null) {
            synchronized (CoursePlayManager.class) {
                if (instance == null) {
                    instance = new CoursePlayManager();
                }
            }
        }
        return instance;
    }

    private int currentCourseIndex = -1;

    public List<MusicEntry> getCurrentCourseList() {
        // Created lazily so callers never get null; after clear() or after setting null, the next
        // call hands back a new empty list.
        if (currentCourseList == null) {
            currentCourseList = new ArrayList<>();
        }
        return currentCourseList;
    }

    public void setCurrentCourseList(List<MusicEntry> currentCourseList) {
        this.currentCourseList = currentCourseList;
    }

    private List<MusicEntry> currentCourseList;

    public int getCurrentCourseIndex() {
        return currentCourseIndex;
    }

    public void setCurrentCourseIndex(int currentCourseIndex) {
        this.currentCourseIndex = currentCourseIndex;
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentCourseIndex);
    }

    public void clear() {
        if (currentCourseList != null) {
            // Empties the list in place before dropping it, so any caller still holding the
            // reference sees it empty.
            currentCourseList.clear();
            currentCourseList = null;
        }
        // The index goes back to -1 without notifying Mp3PlayerManager.
        currentCourseIndex = -1;
    }
}
