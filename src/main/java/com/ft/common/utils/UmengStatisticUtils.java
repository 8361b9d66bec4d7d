/*
 * Holds page event identifiers and sends one analytics event per call to MobclickAgent, passing
 * the page name as the event ID and the map as its attributes.
 */
package com.ft.common.utils;

import com.ft.common.APPConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计工具
 */
public class UmengStatisticUtils {
    public static String PTZ_P_VIDEO = "ptz_p_video";
    public static String P_COMMON_NEWS_DETAIL = "p_common_news_detail";
    public static String P_COMMON_VIDEO_DETAIL = "p_common_video_detail";
    public static String P_JIEGOU_NEWS_DETAIL = "p_jiegou_news_detail";


    public static void intoUMengStatistics(Map<String, ?> map, String page) {
        // The map is copied into a HashMap<String, Object> so maps with any value type are
        // accepted. A null map throws NullPointerException in the HashMap constructor.
        MobclickAgent.onEventObject(APPConfig.getApplication(), page, new HashMap<String, Object>(map));
    }
}
