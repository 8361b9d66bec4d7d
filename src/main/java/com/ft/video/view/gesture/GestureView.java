/*
 * Feeds every touch on the player through a GestureDetector and turns its callbacks into calls on
 * one GestureListener. The kind of drag is chosen on its first scroll event and stored in mDrag,
 * so later moves keep reporting the same kind. onTouchEvent resets it on finger up or cancel and
 * then reports the end. The lock flag from setScreenLockStatus filters scrolls and double taps,
 * and the ViewAction methods only change visibility.
 */
package com.ft.video.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ft.video.AliyunScreenMode;
import com.ft.video.view.interfaces.ViewAction;

/**
 * Touch layer over the video: a drag is taken as horizontal (seek) or vertical on the left half
 * (brightness) or right half (volume), decided at its start; single and double taps are passed on.
 * While the screen is locked only single taps get through.
 */
public class GestureView extends View implements ViewAction {

    /**
     * Kinds of the current drag; DRAG_NONE means no drag has been classified since the last finger
     * up or cancel.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_HORIZONTAL = 1;
    private static final int DRAG_LEFT = 2;
    private static final int DRAG_RIGHT = 3;

    private GestureDetector mGestureDetector;
    private GestureListener mOutGestureListener;
    /**
     * Last hide reason; End sticks until reset() clears it to null.
     */
    private HideType mHideType = null;
    private boolean mIsLocked = false;
    private int mDrag = DRAG_NONE;

    public GestureView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to go on and report scrolls
                // and taps for this touch.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the down event was not seen. Returning early also leaves
                // mDrag at DRAG_NONE, so no end is reported for a locked drag.
                if (mIsLocked || e1 == null || mOutGestureListener == null) {
                    return true;
                }
                if (mDrag == DRAG_NONE) {
                    // A first scroll from (100, 200) to (130, 210) gives 30 > 10, so it is a seek.
                    // From (100, 200) to (105, 260) it is vertical, and in a view 400 wide, x 100
                    // falls on the left half.
                    if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                        mDrag = DRAG_HORIZONTAL;
                    } else {
                        mDrag = e1.getX() < getWidth() / 2f ? DRAG_LEFT : DRAG_RIGHT;
                    }
                }
                if (mDrag == DRAG_HORIZONTAL) {
                    // Both positions are measured from the down point, not per step, so the
                    // listener gets the total drag each time.
                    mOutGestureListener.onHorizontalDistance(e1.getX(), e2.getX());
                } else if (mDrag == DRAG_LEFT) {
                    mOutGestureListener.onLeftVerticalDistance(e1.getY(), e2.getY());
                } else {
                    mOutGestureListener.onRightVerticalDistance(e1.getY(), e2.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Not filtered by the lock, so a single tap still reaches the listener while
                // locked.
                if (mOutGestureListener != null) {
                    mOutGestureListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsLocked && mOutGestureListener != null) {
                    mOutGestureListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a drag that was classified reports its end, so taps never call onGestureEnd.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDrag != DRAG_NONE) {
            mDrag = DRAG_NONE;
            if (mOutGestureListener != null) {
                mOutGestureListener.onGestureEnd();
            }
        }
        // Always consumes the event, so this view keeps receiving the rest of the touch.
        return true;
    }

    public void setOnGestureListener(GestureListener gestureListener) {
        mOutGestureListener = gestureListener;
    }

    public void setScreenLockStatus(boolean locked) {
        mIsLocked = locked;
    }

    @Override
    public void reset() {
        mHideType = null;
    }

    @Override
    public void show() {
        // After an End hide (completion, error) the layer stays hidden until reset.
        if (mHideType != HideType.End) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide(HideType hideType) {
        // An End reason is never overwritten by a later Normal hide.
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        setVisibility(GONE);
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode screenMode) {
        // Gestures work the same in both screen modes.
    }

    public interface GestureListener {
        void onHorizontalDistance(float downX, float nowX);

        void onLeftVerticalDistance(float downY, float nowY);

        void onRightVerticalDistance(float downY, float nowY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }
}
