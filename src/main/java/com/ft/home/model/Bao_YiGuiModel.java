/*
 * Shared single-instance model with one request: it sends the caller's parameter map to
 * HomeUrlPath.POST_GETYIGUILIST through apiService and Net.doRequest, and hands back the
 * Disposable so the caller can cancel it.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class Bao_YiGuiModel extends BaseSLModel<HomeApiService> {
    private static volatile Bao_YiGuiModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Creates the instance on the first call only; later calls return the same object.
     */
    public static synchronized Bao_YiGuiModel getInstance() {
        if (instance == null) {
            instance = new Bao_YiGuiModel();
        }
        return instance;
    }


    public Disposable queryYiGuiPageHomeList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryYiGuiPageHomeList(HomeUrlPath.POST_GETYIGUILIST, map), callBack);
    }


}
