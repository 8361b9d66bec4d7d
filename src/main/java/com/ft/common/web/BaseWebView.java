/*
 * A WebView that applies fixed settings when constructed, then installs its chrome and page
 * clients and an optional JavaScript bridge once setClientAndInterface receives an IWebview. When
 * the IWebview supplies no page client, the inner BaseWebViewClient is used. It logs page events
 * and forwards them to three optional hooks registered through onPageStarted, onPageFinished and
 * shouldOverrideUrlLoading. With no link hook, it opens http(s) links in a new
 * CommonWebViewActivity. onTouchEvent tracks whether a finger is down, and onScrollChanged reports
 * vertical scroll steps larger than a fixed limit to a ScrollListener, but only while that finger
 * is down.
 */
package com.ft.common.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;

import java.lang.reflect.Method;

public class BaseWebView extends WebView {
    /**
     * Supplies the clients and the bridge object; initClient and addInterface read it, and null
     * makes both fall back to defaults.
     */
    IWebview iWebview;
    private ScrollListener mListener;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for slide and direction checks.
     */
    private int downX, downY;
    private int viewHeight;
    /**
     * Latest raw Y of the finger, compared with downY to tell the drag direction.
     */
    private int tempY;
    /**
     * True from ACTION_DOWN until ACTION_UP; onScrollChanged reports nothing while it is false.
     */
    private boolean isTouching;
    /**
     * Set once a move goes past the slop vertically while staying inside it horizontally; cleared
     * on ACTION_UP.
     */
    private boolean isSliding;
    /**
     * Drag direction while sliding: 1 when the finger is above its down point, 2 when at or below
     * it; reset to 0 on each down.
     */
    private int state;

    /**
     * Every constructor runs init, so views made in code or inflated from layout get the same
     * settings.
     */
    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * iWebview must be stored before initClient and addInterface run, because both read it; until
     * this is called, no client from this class is installed.
     */
    public void setClientAndInterface(IWebview iWebview) {
        this.iWebview = iWebview;
        initClient();
        addInterface();
    }

    /**
     * The three hooks below are consulted only by BaseWebViewClient, so they have no effect when
     * the IWebview supplies its own page client.
     */
    OnPageStartedInterface onPageStartedInterface;

    public void onPageStarted(OnPageStartedInterface webinterface) {
        this.onPageStartedInterface = webinterface;
    }

    OnPageFinishedInterface onPageFinishedInterface;

    public void onPageFinished(OnPageFinishedInterface webinterface) {
        this.onPageFinishedInterface = webinterface;
    }
    ShouldOverrideUrlLoadingInterface shouldOverrideUrlLoadingInterface;
    public void shouldOverrideUrlLoading(ShouldOverrideUrlLoadingInterface webinterface) {
        this.shouldOverrideUrlLoadingInterface = webinterface;
    }

    /**
     * Platform distance in pixels, scaled for screen density, that a finger must travel before the
     * movement counts as a drag.
     */
    private int mTouchSlop;

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        webSetting();
    }

    protected void webSetting() {

        WebSettings webSettings = getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //是否可以缩放网页
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Pages are always fetched from the network, never from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Drops any bridge objects registered under these three names so page scripts cannot reach
        // them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // The setting is reached by reflection; getMethod throws rather than returning null when
        // the method is absent, and the catch below absorbs that.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webSettings.getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    // Passing false stops pages loaded from file URLs from reading content of
                    // other origins.
                    method.invoke(webSettings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //4.  开启webview的插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Lets pages use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    protected void initClient() {
        // Each factory is called twice when it returns non-null; the second result is the one
        // installed.
        if (iWebview != null && iWebview.initWebChromeClient() != null) {
            setWebChromeClient(iWebview.initWebChromeClient());
        } else {
            setWebChromeClient(new BaseWebChromeClient());
        }
        if (iWebview != null && iWebview.initWebviewClient() != null) {
            setWebViewClient(iWebview.initWebviewClient());
        } else {
            setWebViewClient(new BaseWebViewClient());
        }
    }

    protected void addInterface() {
        // The bridge is added only when both the object and its name are non-null; the name
        // becomes the global identifier that page scripts call.
        if (iWebview != null && iWebview.initIWebInterface() != null && iWebview.interfaceName() != null) {
            addJavascriptInterface(iWebview.initIWebInterface(), iWebview.interfaceName());
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // A null or empty base URL is replaced with a fixed placeholder host, so relative links in
        // the data still have a base.
        super.loadDataWithBaseURL(TextUtils.isEmpty(baseUrl) ? "www.home.example" : baseUrl, data, mimeType, encoding, historyUrl);
    }


    /**
     * Inner, non-static class, so it reads the outer view's hooks and context each time it is
     * called.
     */
    public class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  //拦截url跳转，例如开始加载后就重定向到另一个url。。。
            Logger.e("shouldOverrideUrlLoading======" + url);

            // When a hook is set, its answer is returned as is and the default handling below is
            // skipped.
            if (shouldOverrideUrlLoadingInterface != null) {
                return shouldOverrideUrlLoadingInterface.shouldOverrideUrlLoading(view, url);
            } else
            {
                Logger.e("点击的超链接是===" + url);
                if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                    // Links ending in .epub go to SchemaUtil.skipTo with the URL; every other
                    // http(s) link is opened in a new CommonWebViewActivity.
                    if (url.endsWith(".epub")) {
                        SchemaUtil.skipTo("", "", "", 2, url, "");
                    } else {
                        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                    }
                }
                // Returning true stops this view from loading the URL itself; that happens only
                // for URLs containing one of two host fragments.
                return !TextUtils.isEmpty(url) && (url.contains("main.example") || url.contains("partner.example"));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {  //加载完页面时
            // The hook runs before the superclass callback and the log line.
            if (onPageFinishedInterface != null) {
                onPageFinishedInterface.onPageFinished(view, url);
            }
            super.onPageFinished(view, url);
            Logger.e("onPageFinished=====" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {  //加载页面开始
            Logger.e("onPageStarted=====" + url);
            if (onPageStartedInterface != null) {
                onPageStartedInterface.onPageStarted(view, url, favicon);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Logger.e("onReceivedSslError====" + error);
            // The load with the certificate error is always cancelled and never allowed to
            // proceed.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {   //视频全屏播放按钮点击之后调用
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {        //视频播放退出全屏会被调用的
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);


        }
    }

    /**
     * Notified by onScrollChanged when a touch-driven scroll step exceeds SCROLLLIMIT.
     */
    public interface ScrollListener {
        void scrollUp();

        void scrollDown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so secondary-finger events appear as their own action
        // codes and fall outside this switch.
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                state = 0;
                isTouching = true;
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                tempY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                tempY = moveY;
                // Example with slop 16: a down at (100,500) and a move to (105,530) gives dy 30 >
                // 16 and dx 5 < 16, so sliding starts; a move to (130,530) fails the dx test.
                if (Math.abs(moveY - downY) > mTouchSlop
                        && Math.abs((int) event.getRawX() - downX) < mTouchSlop) {
                    isSliding = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                isSliding = false;
                isTouching = false;
                break;
        }

        if (tempY - downY >= 0 && isSliding && state != 2) {
            state = 2;
        }
        if (tempY - downY < 0 && isSliding && state != 1) {
            state = 1;
        }

        // Handing the event to the superclass keeps native scrolling, clicks and selection
        // working.
        return super.onTouchEvent(event);
    }

    /**
     * Minimum change, in pixels, of the vertical scroll offset in one callback before a listener
     * is told.
     */
    private static final int SCROLLLIMIT = 40;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: oldt 300 and t 250 give a drop of 50 > 40, so scrollDown fires; oldt 300 and t
        // 330 give 30, so neither callback fires.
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

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setScrollListener(ScrollListener srcollListener) {
        this.mListener = srcollListener;
    }

}
