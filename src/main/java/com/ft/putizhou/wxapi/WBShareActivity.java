/*
 * Receives Weibo share callbacks through the Umeng base activity.
 */
package com.ft.putizhou.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
