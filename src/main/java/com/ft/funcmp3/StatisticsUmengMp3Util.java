/*
 * Sends a custom event to Umeng's MobclickAgent with the application context, event id and
 * parameter map; PTZ_P_VOICE holds one event id.
 */
package com.ft.funcmp3;

import com.ft.common.APPConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatisticsUmengMp3Util {

    public static String PTZ_P_VOICE = "ptz_p_voice";

    /**
     * 自定义统计
     * @param objects 事件参数
     * @param eventId 事件id
     */
    public static void intoUMengStatistics(Map<String,Object> objects,String eventId){
        MobclickAgent.onEventObject(APPConfig.getApplication(),eventId,objects);
    }
}
