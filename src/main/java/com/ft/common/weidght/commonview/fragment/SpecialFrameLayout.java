/*
 * A FrameLayout that can stop key events from reaching its children. While canRequestFocus is
 * true, dispatchKeyEvent returns false without calling the superclass, so no child sees the event.
 * Otherwise, and for touch events, it behaves like a plain FrameLayout.
 */
package com.ft.common.weidght.commonview.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SpecialFrameLayout extends FrameLayout {
    public SpecialFrameLayout(Context context) {
        super(context);
    }

    public SpecialFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpecialFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * False by default, so key events pass normally until setCanRequestFocus(true) is called.
     */
    private boolean canRequestFocus;

    public boolean isCanRequestFocus() {
        return canRequestFocus;
    }

    public void setCanRequestFocus(boolean canRequestFocus) {
        this.canRequestFocus = canRequestFocus;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false here reports the event as unhandled and skips normal dispatch entirely.
        if (canRequestFocus) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
