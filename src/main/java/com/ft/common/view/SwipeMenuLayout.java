/*
 * Measures the row to its first child's width and the tallest child's height, then lays the menu
 * children end to end past the right edge and scrolls the whole group horizontally to reveal them.
 * Touch handling takes the gesture once the finger moves horizontally past the touch slop, follows
 * it within 0..menuWidth, and on release animates to open or closed. smoothExpand and smoothClose
 * drive the same animation from code. menuWidth is only known after a layout pass.
 */
package com.ft.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row that slides left to show a menu. The first child is the content and fills the row; the
 * children after it are the menu, laid out to its right. A swipe past half the menu width opens
 * it, a shorter one closes it again.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void smoothExpand() {
        smoothTo(menuWidth);
    }

    public void smoothClose() {
        smoothTo(0);
    }

    /**
     * Cancels any running animation first so two animators never fight over scrollX; the new one
     * runs 200 ms from the current scroll position.
     */
    private void smoothTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
        // Width of the part past the row, e.g. row 360 with menu children 80 and 80: left ends at
        // 520, so menuWidth is 160. GONE children add nothing, and with no menu it is 0.
        menuWidth = Math.max(0, left - getMeasuredWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Resetting lastX here makes the content start following from this point, so
                    // it does not jump by the slop distance.
                    lastX = ev.getX();
                    // Stops a scrolling parent from taking the gesture once the swipe has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive delta and opens the menu further; the
                // clamp keeps the content from moving right of its start or past the menu.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps by the half rule: with menuWidth 160, a release at scrollX 90 opens to
                // 160, and one at 70 closes to 0.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                break;
        }
        return true;
    }
}
