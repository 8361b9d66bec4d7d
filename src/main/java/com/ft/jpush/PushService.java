package com.ft.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * jpush 后台服务
 */
public class PushService extends JCommonService {
}
