/*
 * Shared single-instance model for the home index feed: news by column code, recommended news and
 * the live list. Each request is built on apiService and sent through Net.doRequest with the
 * caller's tag, map and callback.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomeIndexModel extends BaseSLModel<HomeApiService> {
    private static volatile HomeIndexModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    public static synchronized HomeIndexModel getInstance() {
        if(instance == null) {
            instance = new HomeIndexModel();
        }
        return instance;
    }

    public Disposable getNewsByCode(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getNewsBycode(HomeUrlPath.GET_NEWS_BY_COLCODE, map), callBack);
    }

    /**
     * Same service method as getNewsByCode; only the path differs, so both requests share that
     * service method's declared return type.
     */
    public Disposable getNewsByCodeRecommend(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getNewsBycode(HomeUrlPath.GET_NEWS_BY_COLCODE_RECOMMEND, map), callBack);
    }

    public Disposable getLiveList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryLiveList(HomeUrlPath.POST_GETT_LIVELIST, map), callBack);
    }
}
