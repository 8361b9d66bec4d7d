/*
 * Gives BaseWebView optional clients and a named bridge; a null client selects the built-in one,
 * and a null bridge or name means no bridge is added.
 */
package com.ft.common.web;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public interface IWebview {
     WebChromeClient initWebChromeClient();
     WebViewClient initWebviewClient();
     IWebInterface initIWebInterface() ;
     String interfaceName();
}
