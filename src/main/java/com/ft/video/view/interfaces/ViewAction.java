package com.ft.video.view.interfaces;

import com.ft.video.AliyunScreenMode;

/**
 * What every player overlay (controls, gestures) answers to: reset, show, hide, screen mode.
 */
public interface ViewAction {

    /**
     * Normal: hidden for now (tap, timer). End: hidden after completion or an error; the overlay
     * stays hidden until reset.
     */
    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode screenMode);
}
