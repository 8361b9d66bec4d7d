/*
 * Declares the playback controls a player component offers: seeking, play and pause, skipping by
 * seconds or by track, play mode and speed, replay, a floating-button toggle and reading the
 * current position.
 */
package com.ft.funcmp3;

public interface MusicOperation {

    void seekToPosition(int pos);

    void onSeekIng();

    void play();

    void pause();

    void forwardSomeSeconds(int second);

    void backSomeSeconds(int second);

    void playNext();

    void playUp();

    void setPlayModel(PlayModel playModel);

    void playPostition(int pos);

    void changePlayModel();

    void setSpeed(float times);

    void moveon();

    void checkDownLoad();

    void showLastPlayTimeView();

    void fixTime(int sec);

    /**
     * 是否显示悬浮按钮
     **/
    void showPopupOrNot(boolean show);

    void rePlay();

    long getCurrentPosition();

}
