/*
 * Shared single-instance model behind a list screen. It sends three requests: a works list by
 * column id, the per-column news-and-size list and the category list. Each goes through apiService
 * and Net.doRequest with the caller's tag, map and callback.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MoreWenJiModel extends BaseSLModel<HomeApiService>{
    private static volatile MoreWenJiModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Synchronized so the first-call null check and the assignment happen as one step.
     */
    public static synchronized MoreWenJiModel getInstance() {
        if (instance == null) {
            instance = new MoreWenJiModel();
        }
        return instance;
    }


    /**
     * The map is passed unchanged, so any keys the endpoint needs must already be in it.
     */
    public Disposable queryWorksByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryMoreWenJiList(HomeUrlPath.POST_GETMOREPICLIST, map), callBack);
    }
    public Disposable queryListNewsAndSizeByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListNewsAndSizeByColumnId(HomeUrlPath.POST_GETMZILANMULIST, map), callBack);
    }


    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST, map), callBack);
    }
}
