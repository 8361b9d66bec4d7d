/*
 * A volume feedback popup that shows a percentage and a level image, and computes a target volume
 * clamped to 0–100 from the starting volume and a vertical delta.
 */
package com.ft.video.view.gesturedialog;

import android.app.Activity;

import com.ft.video.R;

public class VolumeDialog extends BaseGestureDialog {
    private int initVolume = 0;

    private static final String TAG = VolumeDialog.class.getSimpleName();

    public VolumeDialog(Activity activity, int initVolume) {
        super(activity);
        this.initVolume = initVolume;
        mImageView.setImageResource(R.drawable.videoplayer_alivc_volume_img);
        updateVolume(initVolume);
    }

    public void updateVolume(int volume) {
        mTextView.setText(volume + "%");
        // The image level follows the percentage, so the drawable can reflect the volume.
        mImageView.setImageLevel(volume);
    }

    public int getTargetVolume(int deltaY) {
        // A positive deltaY lowers the volume. For example, with a start of 50, a deltaY of −30
        // gives 80, and a deltaY of 70 gives −20, which is clamped to 0.
        int ret = initVolume - deltaY;
        if (ret > 100) ret = 100;
        else if (ret < 0) ret = 0;
        return ret;
    }
}
