/*
 * Builds the player's endpoint URLs from three host values stored in shared preferences, each
 * followed by "/do/rest2". All of them are static finals computed once, when the class is first
 * used, so hosts saved after that are not picked up.
 */
package com.ft.funcmp3.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class Mp3UrlPath {

    /**
     * Keep these bases above the URLs that use them: initializers run in textual order, and a
     * qualified reference such as Mp3UrlPath.BASEURL_CONT to a field declared later would read
     * null.
     */
    private final static String BASEURL_COMMON = SharedPreferenceUtil.getString("HOST_COMET")+"/do/rest2";
    private final static String BASEURL_CONT = SharedPreferenceUtil.getString("HOST_CONT")+"/do/rest2";
    private final static String BASEURL_SYS = SharedPreferenceUtil.getString("HOST_SYS")+"/do/rest2";
    public final static String QUERY_FM_AUDIOS_RANDOM=BASEURL_CONT+"/api/fmchannel/queryRadioAudio";
    public final static String QUERY_FM_AUDIOS_BYID=BASEURL_CONT+"/api/fmchannel/queryAudioPage";
    public final static String QUERY_FM_AUDIOS_BYID_FROM_COLLECT=BASEURL_SYS+"/api/collection/queryPageMyPlayListAudios";
    public final static String QUERY_JRFYAUDIOS=BASEURL_CONT+"/api/fmchannel/queryPageJRFYAudio";
    public final static String QUERY_COLLECT_DETAIL_AUDIOS_BYID=BASEURL_CONT+"/api/treasures/queryPageAudioByPlayListId";
    public final static String QUEST_LIST_CURRICULUM_SYSTEM_MAIN = Mp3UrlPath.BASEURL_CONT + "/api/curriculum/queryPageLesson";
    //取仪轨详情
    public final static String POST_GETYIGUIDETAIL=BASEURL_CONT+"/api/curriculum/queryPageRituaByColumnId";

    public static final String S_ASKS_GETNIANSONGLIST= BASEURL_CONT+"/api/tripmaster/queryMasterReadPage";
    public final static String GET_AUTH=BASEURL_CONT + "/api/video/getVideoPlayAuth" ;
    public final static String GET_URL=BASEURL_CONT + "/api/video/getVideoPlayUrl" ;



}
