package com.ft.common.web;

import android.webkit.WebView;

/**
 * Takes over BaseWebViewClient's default link handling; its result is returned unchanged.
 */
public interface ShouldOverrideUrlLoadingInterface {
    public boolean shouldOverrideUrlLoading(WebView view, String url);
}
