/*
 * Shared single-instance model with one request: searchByType sends the caller's map to
 * CommonUrlPath.POST_SEARCH_NEWS_BY_TYPE. Nothing is added to the map here, so it must carry every
 * request parameter.
 */
package com.ft.home.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchModel extends BaseSLModel<HomeApiService>{
    private static volatile SearchModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The first call creates the instance under the class lock; later calls return it.
     */
    public static synchronized SearchModel getInstance() {
        if (instance == null) {
            instance = new SearchModel();
        }
        return instance;
    }

    public Disposable searchByType(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.searchResultByType(CommonUrlPath.POST_SEARCH_NEWS_BY_TYPE, map), callBack);
    }
}
