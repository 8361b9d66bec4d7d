/*
 * Fetches FM index data through the FM API service, from one lazily created shared instance. Its
 * two requests share a service method and differ only in path.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FMCommonactivityModel extends BaseSLModel<FMApiService> {

    private static volatile FMCommonactivityModel instance;

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    /**
     * synchronized makes the null check and creation atomic, so every caller gets the same
     * instance.
     */
    public static synchronized FMCommonactivityModel getInstance() {
        if (instance == null) {
            instance = new FMCommonactivityModel();
        }
        return instance;
    }

    /**
     * Builds a queryFmIndexBean call on the QUERY_FM_INDEXBEAN path and passes it, with the tag
     * and callback, to Net.doRequest.
     */
    public Disposable getNewsByCode(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.queryFmIndexBean(FMUrlPath.QUERY_FM_INDEXBEAN, map),
                callBack);
    }

    /**
     * Same service method as getNewsByCode but on QUERY_FM_RECOMMEND_INDEXBEAN, so both responses
     * have one type.
     */
    public Disposable getRecommendNewsByCode(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.queryFmIndexBean(FMUrlPath.QUERY_FM_RECOMMEND_INDEXBEAN, map),
                callBack);
    }
}
