package com.ft.common.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Hook that BaseWebViewClient calls after logging, before default page-start handling.
 */
public interface OnPageStartedInterface {
    public void onPageStarted(WebView view, String url, Bitmap favicon);
}
