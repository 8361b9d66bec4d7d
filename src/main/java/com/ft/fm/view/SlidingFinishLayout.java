/*
 * A drag gesture moves the whole layout content with scrollBy, and a Scroller animates it to rest
 * after release. onInterceptTouchEvent steals only a clearly horizontal rightward drag from the
 * children, so taps and vertical scrolls still reach them. onTouchEvent tracks the finger, and on
 * release it picks the target. computeScroll runs the animation and calls the listener once the
 * slide-out completes. downX, downY and lastX are shared by both touch methods.
 */
package com.ft.fm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Layout that follows a rightward swipe and, released past half its width, slides out and tells
 * its listener to finish the screen; released earlier it slides back.
 */
public class SlidingFinishLayout extends RelativeLayout {

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private final Scroller scroller;
    private final int touchSlop;
    private OnSlidingFinishListener onSlidingFinishListener;
    /**
     * Raw screen coordinates of the gesture start; lastX is the x of the previous move, used for
     * per-move deltas.
     */
    private int downX;
    private int downY;
    private int lastX;
    private boolean isSliding;
    /**
     * Set once a release passes the halfway point and never cleared, so computeScroll fires the
     * listener at the end of that slide.
     */
    private boolean isFinish;

    public SlidingFinishLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener onSlidingFinishListener) {
        this.onSlidingFinishListener = onSlidingFinishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start is recorded here as well, because when a child consumes the down
                // event, onTouchEvent never sees it.
                downX = lastX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) ev.getRawX() - downX;
                // The drag must go right by more than the touch slop while staying under the slop
                // vertically; returning true routes the rest of the gesture to onTouchEvent.
                if (dx > touchSlop && Math.abs((int) ev.getRawY() - downY) < touchSlop) {
                    isSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                if (moveX - downX > touchSlop) {
                    isSliding = true;
                }
                // Content follows the finger only while the finger is right of its start. Moving
                // right makes lastX - moveX negative, so scrollX goes negative and the content
                // shifts right.
                if (isSliding && moveX - downX >= 0) {
                    scrollBy(lastX - moveX, 0);
                }
                lastX = moveX;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSliding = false;
                int delta;
                // With width 1000 and scrollX -600, delta is -400 and the content slides to -1000
                // in 400 ms. With scrollX -300, delta is +300 and it returns to 0. The duration in
                // ms equals the distance in px.
                if (getScrollX() <= -getWidth() / 2) {
                    isFinish = true;
                    delta = -getWidth() - getScrollX();
                } else {
                    delta = -getScrollX();
                }
                scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
                postInvalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // On the step that reaches the end, computeScrollOffset still returns true with isFinished
        // now true, so the listener fires once. Later calls return false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && isFinish && onSlidingFinishListener != null) {
                onSlidingFinishListener.onSlidingFinish();
            }
        }
    }
}
