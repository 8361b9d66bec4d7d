/*
 * A seek feedback popup. getTargetPosition turns a horizontal slide distance into a target time
 * clamped to the video, and updatePosition shows a time with a forward or rewind icon relative to
 * where the gesture started. getFinalPosition returns the last target computed.
 */
package com.ft.video.view.gesturedialog;

import android.app.Activity;

import com.ft.video.R;
import com.ft.video.utils.TimeFormater;

public class SeekDialog extends BaseGestureDialog {


    /**
     * The position when the gesture began; it only decides the icon direction.
     */
    private int mInitPosition = 0;
    private int mFinalPosition = 0;

    public SeekDialog(Activity activity, int initPosition) {
        super(activity);
        mInitPosition = initPosition;
        updatePosition(mInitPosition);
    }

    public void updatePosition(int position) {
        // A position equal to the start still shows the forward icon.
        if (position >= mInitPosition) {
            mImageView.setImageResource(R.drawable.videoplayer_alivc_seek_forward);
        } else {
            mImageView.setImageResource(R.drawable.videoplayer_alivc_seek_rewind);
        }
        mTextView.setText(TimeFormater.formatMs(position));
    }

    public int getTargetPosition(long totalDuration, long currentPosition, long slideDistanceX) {
        // Integer division gives whole minutes, so 5,400,000 ms becomes 90 minutes, which is hour
        // 1 and minutes 30.
        long durationMinutes = totalDuration / 1000 / 60;

        int hour = (int) (durationMinutes / 60);
        int minutes = (int) (durationMinutes % 60);

        // The longer the video, the more the slide distance is scaled down
        if (hour >= 1) {
            slideDistanceX /= 10;
        } else if (minutes > 30) {
            slideDistanceX /= 5;
        } else if (minutes > 10) {
            slideDistanceX /= 3;
        } else if (minutes > 3) {
            slideDistanceX /= 2;
        }
        // For example, a 20-minute video (1,200,000 ms) falls in the minutes > 10 branch, so a
        // slide of 600 becomes 200, and a current position of 5000 gives 5200. Videos of 3 minutes
        // or less use the distance unscaled.
        long start = slideDistanceX + currentPosition;
        // The target is clamped to the range 0 to totalDuration before it is narrowed to int.
        if (start < 0) {
            start = 0;
        }
        mFinalPosition = (int) ((start > totalDuration) ? totalDuration : start);
        return mFinalPosition;
    }

    public int getFinalPosition() {
        return mFinalPosition;
    }
}
