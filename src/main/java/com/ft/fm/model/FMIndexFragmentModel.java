/*
 * Fetches FM index data for the index fragment through the FM API service. Its two methods call
 * the same service method with the same paths as FMCommonactivityModel.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FMIndexFragmentModel extends BaseSLModel<FMApiService> {

    private static volatile FMIndexFragmentModel instance;

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    /**
     * Lazily created; synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized FMIndexFragmentModel getInstance() {
        if (instance == null) {
            instance = new FMIndexFragmentModel();
        }
        return instance;
    }

    public Disposable getNewsByCode(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.queryFmIndexBean(FMUrlPath.QUERY_FM_INDEXBEAN, map),
                callBack);
    }

    /**
     * Only the path differs from getNewsByCode: QUERY_FM_RECOMMEND_INDEXBEAN instead of
     * QUERY_FM_INDEXBEAN.
     */
    public Disposable getRecommendNewsByCode(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.queryFmIndexBean(FMUrlPath.QUERY_FM_RECOMMEND_INDEXBEAN, map),
                callBack);
    }
}
