/*
 * A RelativeLayout that takes every touch and lets the user drag its content downward, then
 * animates it back to where it started. A press stores the raw position and time. Moves scroll the
 * content by the change in finger y once the gesture counts as a vertical drag. Release or cancel
 * starts a Scroller animation back to scroll 0, and computeScroll plays that animation one frame
 * at a time. A press released within the time threshold is logged as a click.
 */
package com.ft.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ft.common.utils.Logger;

/**
 * 可上下拖动的View
 */
public class VerticalFlagingLayout extends RelativeLayout {
    //触发click事件的最大时间
    private static final int TOUCH_TIME_THRESHOLD = 150;
    //上一次触摸的y
    private int tempY;
    //布局的高度
    private int viewHeight;
    //按下的x
    private int downX;
    //按下的y
    private int downY;
    //按下的时间
    private long mLastTouchDownTime;
    //是否正在上下滑动
    private boolean isSliding;
    //最小滑动距离
    private int mTouchSlop;
    private boolean isFinish;
    //回弹用的滚动器
    private Scroller mScroller;
    //滑动完成回调事件方法接口
    private OnSlidingFinishListener onSlidingFinishListener;

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    public VerticalFlagingLayout(Context context) {
        super(context);
        // The touch slop comes from the system configuration and is already scaled for screen
        // density; both constructors do the same setup.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mScroller = new Scroller(getContext());
    }

    public VerticalFlagingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mScroller = new Scroller(getContext());
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener onSlidingFinishListener) {
        this.onSlidingFinishListener = onSlidingFinishListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 获得layout的高度
        if (changed) {
            // The height is stored only when the layout bounds change.
            viewHeight = getHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.e("111111onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.e("22222222onInterceptTouchEvent");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int currentY;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下，记录第一根手指的位置
                downX = (int) event.getRawX();
                // tempY starts at the press point, so the first MOVE delta is measured from where
                // the finger went down.
                downY = tempY = (int) event.getRawY();

                mLastTouchDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                currentY = (int) event.getRawY();
                // 记录本次移动的距离
                int deltaY = tempY - currentY;
                tempY = currentY;

                // 上下滑动
                if ((Math.abs(currentY - downY) > mTouchSlop)
                        && (Math.abs((int) event.getRawX() - downX) < mTouchSlop)) {
                    isSliding = true;
                }

                // Scrolling happens only while the finger is at or below the press point, so
                // moving back up undoes the drag but stops at the start line.
                if ((currentY - downY >= 0) && isSliding) {
                    //向下滑动
                    scrollBy(0, deltaY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // 事件被父布局拦截，停止滑动并回弹
                isSliding = false;
                scrollOrigin();
                break;
            case MotionEvent.ACTION_UP:
                // 手指离开后停止滑动并回弹
                isSliding = false;

                scrollOrigin();
                isFinish = false;


                // Only the time since the press is checked here, not how far the finger moved.
                if (isOnClickEvent()) {
                    Logger.e("点击事件");
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    protected boolean isOnClickEvent() {
        // For example, a press at 1000 ms and a release at 1120 ms gives 120 < 150, which counts
        // as a click.
        return (System.currentTimeMillis() - mLastTouchDownTime) < TOUCH_TIME_THRESHOLD;
    }

    // 回弹到原始位置的动画
    private void scrollOrigin() {
        // A scroll of -200 gives des = 200, so the animation runs from -200 to 0 over 200 ms; the
        // duration in ms equals the distance in pixels.
        int des = -getScrollY();
        mScroller.startScroll(0, getScrollY(), 0, des,
                Math.abs(des));
        // invalidate()会调用drawChild()重绘界面，而drawChild()内部会调用computeScroll()方法。
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // This stays true while the animation runs, and each frame schedules another redraw until
        // it finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }
}
