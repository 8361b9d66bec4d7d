/*
 * Holds the full endpoint URLs of the FM feature, built by appending fixed paths to host values
 * read from shared preferences under the HOST_CONT and HOST_SYS keys.
 */
package com.ft.fm.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class FMUrlPath {
    /**
     * These are static finals, so the stored hosts are read once when the class first loads; a
     * host saved later is not picked up. BASEURL_FM and BASEURL_HOME evaluate to the same string.
     */
    private static final String BASEURL_FM = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    private static final String BASEURL_HOME = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    private static final String BASEURL_SYS = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";

    public static final String QUERY_FM_CONCERNS = BASEURL_FM + "/api/FMchannel/queryMyFMConcerns";
    public static final String SAVE_FM_CONCERNS = BASEURL_FM + "/api/FMchannel/reSaveBatchMyFMConcerns";
    public static final String QUERY_FM_RECOMMEND_INDEXBEAN = BASEURL_FM + "/api/fmchannel/queryRecommendPlaylistPage";
    public static final String QUERY_FM_INDEXBEAN = BASEURL_FM + "/api/fmchannel/queryPlaylistPage";
    public static final String QUERY_FM_AUDIOS_BYID = BASEURL_FM + "/api/fmchannel/queryAudioPage";
    /**
     * Built on the HOST_SYS base, like POST_FAV_SAVEFAVS, while the other audio queries use
     * HOST_CONT.
     */
    public static final String QUERY_FM_AUDIOS_BYID_FROM_COLLECT = BASEURL_SYS + "/api/collection/queryPageMyPlayListAudios";
    public static final String QUERY_FM_AUDIOS_RANDOM = BASEURL_FM + "/api/fmchannel/queryRadioAudio";
    public static final String POST_FAV_SAVEFAVS = BASEURL_SYS + "/api/favorites/saveFavorites";
}
