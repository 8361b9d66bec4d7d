/*
 * Receives WeChat callbacks through the Umeng base activity.
 */
package com.ft.putizhou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
