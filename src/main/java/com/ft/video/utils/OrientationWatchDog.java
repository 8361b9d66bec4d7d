/*
 * Wraps an OrientationEventListener that turns sensor angles into landscape and portrait callbacks
 * on one OnOrientationListener. startWatch() creates the sensor listener on first use and enables
 * it, stopWatch() disables it, and destroy() drops it so the next start builds a new one.
 * mLastLand remembers the last recognised side, which tells a real turn apart from a repeat.
 */
package com.ft.video.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Watches the device sensor and reports when it turns to landscape or back to portrait.
 */
public class OrientationWatchDog {

    private Context mContext;
    private OrientationEventListener mOrientationEventListener;
    private OnOrientationListener mOrientationListener;
    /**
     * Starts as portrait, so the first landscape reading reports fromPort true.
     */
    private boolean mLastLand = false;

    public OrientationWatchDog(Context context) {
        // Only the application context is kept, so the watcher holds no activity.
        mContext = context.getApplicationContext();
    }

    public void startWatch() {
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Only angles near 90/270 count as landscape and near 0/180 as portrait; the
                    // argument tells whether the device really changed from the other one.
                    boolean isLand = (orientation > 80 && orientation < 100) || (orientation > 260 && orientation < 280);
                    // Angles between these bands, and -1 when the device lies flat, match neither
                    // test and change nothing.
                    boolean isPort = (orientation >= 0 && orientation < 10) || orientation > 350 || (orientation > 170 && orientation < 190);
                    if (isLand) {
                        if (mOrientationListener != null) {
                            // The sensor reports many times while the device stays turned, so this
                            // is called repeatedly; only the first call after portrait passes
                            // true.
                            mOrientationListener.changedToLandScape(!mLastLand);
                        }
                        mLastLand = true;
                    } else if (isPort) {
                        if (mOrientationListener != null) {
                            mOrientationListener.changedToPortrait(mLastLand);
                        }
                        mLastLand = false;
                    }
                }
            };
        }
        // Runs on every call, also after stopWatch(), and reuses the listener built the first
        // time.
        mOrientationEventListener.enable();
    }

    public void stopWatch() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    public void destroy() {
        stopWatch();
        mOrientationEventListener = null;
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOrientationListener = listener;
    }

    public interface OnOrientationListener {
        void changedToLandScape(boolean fromPort);

        void changedToPortrait(boolean fromLand);
    }
}
