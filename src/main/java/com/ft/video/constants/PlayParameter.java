/*
 * Default playback parameters: a sample URL, STS credential fields, a video id and a source type.
 * They are public, static and not final, so any code can overwrite them.
 */
package com.ft.video.constants;

public class PlayParameter {
    /**
     * 示例URL
     */
    public static String PLAY_PARAM_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    /**
     * type为vidsts时，使用的sts播放凭证里面对应参数
     */
    public static String PLAY_PARAM_AK_ID = "";

    public static String PLAY_PARAM_AK_SECRE = "";

    public static String PLAY_PARAM_SCU_TOKEN = "";

    public static String PLAY_PARAM_VID = "6e783360c811449d8692b2117acc9212";

    public static String PLAY_PARAM_TYPE = "vidsts";
}
