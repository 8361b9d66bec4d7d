/*
 * Provides one shared model that turns a news-page parameter map into a request on
 * CommonApiService. The Disposable it returns goes back to the presenter, and results reach the
 * given callback.
 */
package com.ft.common.weidght.commonview.fragment;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommonIndexModel extends BaseSLModel<CommonApiService> {
    private static volatile CommonIndexModel instance;

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    /**
     * Created lazily on first call; the synchronized method makes sure concurrent first calls
     * share one instance.
     */
    public static synchronized CommonIndexModel getInstance() {
        if (instance == null) {
            instance = new CommonIndexModel();
        }
        return instance;
    }

    /**
     * The map is sent as is to the COMMON_QUERY_NEWS_BYID path, and the tag comes back with the
     * result.
     */
    public Disposable getNewsById(String tag, Map<String, Object> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryPageNewsById(CommonUrlPath.COMMON_QUERY_NEWS_BYID, params), netCallBack);
    }

}
