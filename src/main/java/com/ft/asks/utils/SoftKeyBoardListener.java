/*
 * Detects the soft keyboard by checking the decor view's visible window height on each global
 * layout pass. The first pass only records a baseline. Later passes report a show or a hide when
 * the height moves by more than 200 px, then move the baseline; smaller changes leave it
 * unchanged. The instance stays alive through the listener registered on the view tree.
 */
package com.ft.asks.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, seen as a change of the window's visible height.
 */
public class SoftKeyBoardListener {
    /**
     * Height changes smaller than this are taken as bars, not the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private int rootViewVisibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    private SoftKeyBoardListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: a baseline of 1800 and a current height of 1000 give a diff of 800,
                // reported as a show of 800 with the new baseline at 1000. Returning to 1800 gives
                // -800, reported as a hide of 800.
                int diff = rootViewVisibleHeight - visibleHeight;
                if (diff > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(diff);
                    rootViewVisibleHeight = visibleHeight;
                } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(-diff);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
