/*
 * Keeps one shared instance that turns each video-screen operation into one HTTP call on the home
 * API service. Every public method takes a request tag, a flat string parameter map and a
 * callback. It pairs the map with a fixed URL path constant and hands the call, the tag and the
 * callback to Net.doRequest. The Disposable that comes back is returned to the caller, which
 * decides when to cancel. Results reach the caller only through the supplied SLNetCallBack.
 */
package com.ft.home.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoFragmentModel extends BaseSLModel<HomeApiService> {
    /**
     * volatile makes an instance written inside the lock visible, fully built, to threads reading
     * it in the unlocked first check of getInstance.
     */
    private static volatile VideoFragmentModel instance = null;

    /**
     * Gives the generic base the HomeApiService interface class, the same type as the inherited
     * apiService that every request method below calls.
     */
    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Double-checked locking. The outer check avoids the lock once the instance exists, and the
     * inner check stops a thread that waited on the lock from creating a second instance.
     */
    public static VideoFragmentModel getInstance() {
        if (instance == null) {
            synchronized (VideoFragmentModel.class) {
                if (instance == null) {
                    instance = new VideoFragmentModel();
                }
            }
        }
        return instance;
    }

    public Disposable getNewsByCode(String tag, Map<String, String> codeMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getNewsTrendBycode(HomeUrlPath.GET_NEWS_TREND_BY_COLCODE, codeMap), netCallBack);
    }

    public Disposable like(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.like(HomeUrlPath.POST_LIKE_COMMENT, stringObjectMap), netCallBack);
    }

    public Disposable dislike(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.dislike(HomeUrlPath.POST_DISLIKE_COMMENT, stringObjectMap), netCallBack);
    }

    public Disposable getVideoAuth(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, stringObjectMap), netCallBack);
    }

    public Disposable getVideoUrl(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, stringObjectMap), netCallBack);
    }

    public Disposable getSingleLittleVideo(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryNewsWithTrendById(HomeUrlPath.POST_QUERYBEWSWUTHTREBDBYID, stringObjectMap), netCallBack);
    }

    /**
     * Uses the common-module news path instead of the home-module path used by
     * getSingleLittleVideo, and builds the call through queryNewsWithId.
     */
    public Disposable getSingleLittleVideoPro(String tag, Map<String, String> stringObjectMap, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryNewsWithId(CommonUrlPath.POST_GET_ANDROIDNEWS, stringObjectMap), netCallBack);
    }
}
