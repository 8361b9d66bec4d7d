/*
 * Holds the app ids and secrets for QQ, WeChat and Weibo; ShareHelper uses WX_APP_ID to create its
 * WeChat API.
 */
package com.ft.putizhou.wxapi;

public class WechatPayUtils {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
}
