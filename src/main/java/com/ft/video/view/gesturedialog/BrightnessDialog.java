package com.ft.video.view.gesturedialog;

import android.app.Activity;

/**
 * Gesture popup showing the screen brightness in percent.
 */
public class BrightnessDialog extends BaseGestureDialog {
    private int initBrightness;

    public BrightnessDialog(Activity activity, int initBrightness) {
        super(activity);
        this.initBrightness = initBrightness;
        updateBrightness(initBrightness);
    }

    public void updateBrightness(int percent) {
        mTextView.setText(percent + "%");
        mImageView.setImageLevel(percent);
    }

    /**
     * Moves from the starting brightness and clamps to 0..100; an upward drag (negative deltaY)
     * brightens.
     */
    public int getTargetBrightness(int deltaY) {
        int ret = initBrightness - deltaY;
        if (ret > 100) ret = 100;
        else if (ret < 0) ret = 0;
        return ret;
    }
}
