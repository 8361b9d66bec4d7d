/*
 * Shared single-instance model with one request: the news image page, sent to
 * HomeUrlPath.POST_GETTUPIANJILIST with the caller's map; the returned Disposable lets the caller
 * cancel it.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PictureViewerModel extends BaseSLModel<HomeApiService>{
    private static volatile PictureViewerModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Lazy singleton; the synchronized method keeps concurrent first calls from building two
     * instances.
     */
    public static synchronized PictureViewerModel getInstance() {
        if (instance == null) {
            instance = new PictureViewerModel();
        }
        return instance;
    }


    public Disposable queryNewsImagePage(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryNewsImagePage(HomeUrlPath.POST_GETTUPIANJILIST, map), callBack);
    }
}
