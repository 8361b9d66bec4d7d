package com.ft.home;

import android.webkit.WebView;

import com.ft.putizhou.Host;

import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** What the home tests share: the remote config first, and the web view pages of the article screens. */
public abstract class HomeTestBase {

    @Before
    public void waitForConfig() {
        Host.ready();
    }

    /** Waits for the HTML a web view is given and returns it ("" if none came). */
    protected static String page(WebView w) {
        Host.idleUntil(() -> Shadows.shadowOf(w).getLastLoadDataWithBaseURL() != null, 10000);
        ShadowWebView.LoadDataWithBaseURL d = Shadows.shadowOf(w).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }
}
