package com.ft.common.web;

import android.webkit.WebView;

/**
 * Hook that BaseWebViewClient calls before its own page-finished handling.
 */
public interface OnPageFinishedInterface {
    public void onPageFinished(WebView view, String url);
}
