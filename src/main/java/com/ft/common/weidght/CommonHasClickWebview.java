/*
 * A WebView that reports finger down, finger up and the direction of each vertical scroll step to
 * one optional listener. Touch events are still handed to the WebView after the callbacks, so page
 * interaction is unchanged.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CommonHasClickWebview extends WebView {
    public CommonHasClickWebview(Context context) {
        super(context);
    }

    public CommonHasClickWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    OnTouchScreenListener onTouchScreenListener;

    /**
     * getAction is compared without masking, so only the primary pointer's down and up trigger
     * callbacks. A second finger's ACTION_POINTER_DOWN does not match.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (onTouchScreenListener != null) {
                onTouchScreenListener.onTouchScreen();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onTouchScreenListener != null) {
                onTouchScreenListener.onReleaseScreen();
            }
        }
        return super.onTouchEvent(event);
    }

    public CommonHasClickWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Steps of one pixel in either direction fire nothing. Flings and programmatic scrolls
        // also report here, not just finger drags.
        if (onTouchScreenListener != null) {
            // The tests use the raw offset step. For example, t going from 100 to 97 satisfies
            // only the upward test, so only onScrollUp fires.
            if (t - oldt >= 2) {
                onTouchScreenListener.onScrollDown();
            }
            if (oldt - t >= 2) {
                onTouchScreenListener.onScrollUp();
            }
        }
    }

    public void setOnTouchScreenListener(OnTouchScreenListener listener) {
        onTouchScreenListener = listener;
    }

    public interface OnTouchScreenListener {
        void onReleaseScreen();

        void onTouchScreen();

        void onScrollUp();   //向上滚动

        void onScrollDown(); //向下滚动

    }

}
