/*
 * Shared single-instance model for the short-video screen with two requests, video play auth and
 * news by column code; they match DetailActivityModel.getVideoAuth and
 * HomeIndexModel.getNewsByCode respectively.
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

public class LittleVideoActivityModel extends BaseSLModel<HomeApiService> {

    private static volatile LittleVideoActivityModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Lazy singleton; synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized LittleVideoActivityModel getInstance() {
        if(instance == null) {
            instance = new LittleVideoActivityModel();
        }
        return instance;
    }

    public Disposable getVideoAuth(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, map), callBack);
    }

    public Disposable getNewsByCode(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getNewsBycode(HomeUrlPath.GET_NEWS_BY_COLCODE, map), callBack);
    }
}
