/*
 * A WebView that sets up its WebSettings once during construction and measures itself to the full
 * height of its content, so an enclosing scrolling container does the scrolling rather than the
 * WebView. All three constructors chain into the three-argument one, which calls init only after
 * the superclass is set up.
 */
package com.ft.common.weidght;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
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
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setDomStorageEnabled(true);
        mSettings.setDefaultTextEncodingName("UTF-8");
        // Scripts in pages loaded from file URLs may not read other file URLs or content from any
        // other origin.
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
        // Mixed content mode only exists from API 21, hence the guard; compatibility mode lets
        // secure pages load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，完整展开内容
        int heightMeasureSpec_ = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is ignored. Integer.MAX_VALUE >> 2 is 536870911, which fits in
        // the 30 size bits of a MeasureSpec, and AT_MOST lets the content pick any height up to
        // that bound.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_);
    }
}
