/*
 * Wraps a single LiveItemBean under curriculum, which stays null until setCurriculum is called.
 */
package com.ft.home.bean;

public class LiveBean {

    private LiveItemBean curriculum;

    public LiveItemBean getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(LiveItemBean curriculum) {
        this.curriculum = curriculum;
    }
}
