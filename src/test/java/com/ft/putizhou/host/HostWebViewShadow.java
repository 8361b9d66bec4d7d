package com.ft.putizhou.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Host part: a device's web engine loads each page and then reports it loaded (progress 100, page
 * finished); Robolectric's WebView loads nothing and reports nothing. After each load this posts those
 * two reports to the main looper, to the clients set by then. Script calls (javascript:) load no page.
 */
@Implements(WebView.class)
public class HostWebViewShadow extends ShadowWebView {
    @RealObject
    private WebView webView;

    /** Robolectric's loadUrl(url) hands on to this one, so both forms pass here. A script call keeps the page's url. */
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        String page = getUrl();
        super.loadUrl(url, additionalHttpHeaders);
        if (url != null && !url.startsWith("javascript:")) {
            loaded(url);
        } else {
            ReflectionHelpers.setField(ShadowWebView.class, this, "originalUrl", page);
        }
    }

    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        loaded("data:" + mimeType + "," + data);
    }

    /** The engine reports the history url, or about:blank without one. */
    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loaded(historyUrl == null || historyUrl.isEmpty() ? "about:blank" : historyUrl);
    }

    private void loaded(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasDestroyCalled()) {
                return;
            }
            if (getWebChromeClient() != null) {
                getWebChromeClient().onProgressChanged(webView, 100);
            }
            if (getWebViewClient() != null) {
                getWebViewClient().onPageFinished(webView, url);
            }
        });
    }
}
