package com.ft.video.view;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.ft.video.view.gesturedialog.BrightnessDialog;
import com.ft.video.view.gesturedialog.VolumeDialog;

/**
 * Shows the brightness and volume popups during a drag on the player. Each drag starts from the
 * value at its beginning; dismissing ends the drag.
 */
public class GestureDialogManager {

    private Activity mActivity;
    private BrightnessDialog mBrightnessDialog;
    private VolumeDialog mVolumeDialog;

    public GestureDialogManager(Activity activity) {
        mActivity = activity;
    }

    public void showBrightnessDialog(View parent) {
        if (mBrightnessDialog == null) {
            mBrightnessDialog = new BrightnessDialog(mActivity, getCurrentBrightnessPercent());
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show(parent);
        }
    }

    /**
     * Takes the drag in percent of the view height and returns the new brightness on the window's
     * 0..255 scale, e.g. 50% gives 127.
     */
    public int updateBrightnessDialog(int changePercent) {
        int percent = mBrightnessDialog.getTargetBrightness(changePercent);
        mBrightnessDialog.updateBrightness(percent);
        return percent * 255 / 100;
    }

    public void dismissBrightnessDialog() {
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
        }
        mBrightnessDialog = null;
    }

    public void showVolumeDialog(View parent, int currentVolume) {
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(mActivity, currentVolume);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show(parent);
        }
    }

    /**
     * Takes the drag in percent of the view height and returns the new volume in percent.
     */
    public float updateVolumeDialog(int changePercent) {
        int volume = mVolumeDialog.getTargetVolume(changePercent);
        mVolumeDialog.updateVolume(volume);
        return volume;
    }

    public void dismissVolumeDialog() {
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
        mVolumeDialog = null;
    }

    /**
     * The window's own brightness if one was set, else the system setting (0..255), in percent.
     */
    private int getCurrentBrightnessPercent() {
        float window = mActivity.getWindow().getAttributes().screenBrightness;
        if (window >= 0) {
            return (int) (window * 100);
        }
        int system = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
        return system * 100 / 255;
    }
}
