/*
 * Fling callback that receives both motion events and both velocities and returns a boolean
 * result.
 */
package com.ft.common.photoview;

import android.view.MotionEvent;

/**
 * @ClassName OnSingleFlingListener
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
