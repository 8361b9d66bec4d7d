/*
 * BaseWebView registers the implementation returned by IWebview.initIWebInterface under the name
 * given by interfaceName, so pages reach these methods through that global name.
 */
package com.ft.common.web;

/**
 * The calls a web page makes on the app through the JS bridge; arguments arrive as strings.
 */
public interface IWebInterface {
    /**
     * Every method takes varargs, so a call may carry any number of strings, including none, and
     * an implementation must check the array length before indexing it.
     */
    void setWebTitle(String... p);

    void hideToolButton(String... p);

    void setWebToolVisible(String... p);

    void setNavbarVisible(String... p);

    void setTopBtnVisibleType(String... p);

    void addToolButton(String... p);

    void removeToolButton(String... p);

    void clearToolButtons(String... p);

    void showToolButtons(String... p);

    void clearHistroy(String... p);

    void shareContent(String... p);

    void setProgressVisible(String... p);

    void showUploadWin(String... p);

    void setFullScreen(String... p);

    void setTopBtnImage(String... p);

    void whoOpenThis(String... p);

    void openWebview(String... p);

    void setVerticalScrollBar(String... p);

    void setTopBgColor(String... p);

    void setBottomBgColor(String... p);

    void onProjectionScreen(String... p);

    void showVideoPlayWin(String... p);

    void showKeyboard(String... p);
}
