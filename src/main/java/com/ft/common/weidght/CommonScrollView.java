/*
 * A WebView that tracks whether a finger is down and whether the current touch has become a
 * vertical drag, and reports large scroll steps made while touching to one listener. onTouchEvent
 * updates the flags that onScrollChanged reads, so scroll callbacks fire only between ACTION_DOWN
 * and ACTION_UP or ACTION_CANCEL.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public class CommonScrollView extends WebView {
    private int downX;
    private int downY;
    //获取mTouchSlop值
    private int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private ScrollListener mListener;
    private int state;
    private int tempY;

    private boolean isSliding;
    //记录viewHeight
    private int viewHeight;
    private boolean isTouching;
    private static final int SCROLLLIMIT = 40;

    public CommonScrollView(Context context) {
        super(context, null);
    }

    public CommonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CommonScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int eventY;
        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                state = 0;
                isTouching = true;
                downX = (int) ev.getRawX();
                downY = tempY = (int) ev.getRawY();

                break;
            // A drag counts as vertical once it moves more than the slop vertically from the down
            // point while staying under the slop horizontally. isSliding then stays true until up
            // or cancel.
            case MotionEvent.ACTION_MOVE:
                eventY = (int) ev.getRawY();
                int disY = eventY - tempY;

                tempY = eventY;

                //只有垂直方向的移动才视为滑动

                if ((Math.abs(eventY - downY) > mTouchSlop) && (Math.abs((int) ev.getRawX() - downX) < mTouchSlop)) {
                    //正在滑动
                    isSliding = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //抬起
                isSliding = false;
                isTouching = false;
                break;
            default:
                break;

        }

        // While sliding, state becomes 2 when the finger is at or below its down point and 1 when
        // it is above. It resets to 0 on each down.
        if ((tempY - downY) >= 0) { //下拉状态
            if (isSliding && state != 2) {
                state = 2;
            }
        }
        if ((tempY - downY) < 0) {//上拉状态
            if (isSliding && state != 1) {
                state = 1;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // A step must exceed 40 px to count. oldt 200 to t 150 is a step of 50 and calls
        // scrollDown, while 200 to 170 is 30 and calls nothing. Steps after the finger lifts, such
        // as a fling, never fire.
        if (oldt > t && oldt - t > SCROLLLIMIT && isTouching) {
            if (mListener != null) {
                mListener.scrollDown();
            }
        } else if (oldt < t && t - oldt > SCROLLLIMIT && isTouching) {
            if (mListener != null) {
                mListener.scrollUp();
            }
        }

    }

    public void setScrollListener(ScrollListener listener) {
        mListener = listener;
    }

    public interface ScrollListener {
        void scrollDown();

        void scrollUp();
    }
}
