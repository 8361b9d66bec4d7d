/*
 * Keeps the raw Y of each touch-down and compares later moves against it, using the system touch
 * slop read once in each constructor.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 描      述： 垂直滑动超过touchSlop时拦截事件，子View不再滚动
 */
public class ChildNoScrollScrollView extends ScrollView {
    private int downY;
    private int touchSlop;

    public ChildNoScrollScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ChildNoScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ChildNoScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventY;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                eventY = (int) event.getRawY();
                // Returning true makes the framework send ACTION_CANCEL to the child and route the
                // rest of the gesture to this view. With a slop of 8 px, a down at 500 and a move
                // to 509 gives 9 > 8, so the view intercepts. Raw coordinates keep the measure
                // independent of the scroll offset.
                if (Math.abs(eventY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
