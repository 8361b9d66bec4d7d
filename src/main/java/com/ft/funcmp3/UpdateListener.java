/*
 * Receives an int progress value and an int play state.
 */
package com.ft.funcmp3;

public interface UpdateListener {
    void updateProgress(int progress);

    void updateBtn(int playState);

}
