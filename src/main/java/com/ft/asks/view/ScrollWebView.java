/*
 * A WebView whose measured height is not limited by its parent, so it grows to fit its content.
 */
package com.ft.asks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the full content height so the view can sit inside a scroll container
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 bits MeasureSpec leaves for
        // size below the two mode bits. With AT_MOST, the WebView can take any height its content
        // needs up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
