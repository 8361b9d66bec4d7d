/*
 * Issues list requests for the home module through one shared instance. A caller gets it from
 * getInstance, then calls a request method. Each method pairs a fixed HomeUrlPath constant with
 * the caller's parameter map, builds the call on the inherited apiService, and passes it with the
 * tag and callback to Net.doRequest. It returns the resulting Disposable.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class Bao_WenJiModel extends BaseSLModel<HomeApiService>{
    /**
     * Holds the lazily created shared instance; only getInstance sets it, and nothing here clears
     * it.
     */
    private static volatile Bao_WenJiModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized Bao_WenJiModel getInstance() {
        if (instance == null) {
            instance = new Bao_WenJiModel();
        }
        return instance;
    }


    public Disposable getXiLieList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getXiLieList(HomeUrlPath.POST_GETWENJIXILIETLIE,map), callBack);
    }

    public Disposable queryPageHomeList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryPageHomeList(HomeUrlPath.POST_GETWENJILIST,map), callBack);
    }

    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST,map), callBack);
    }


    public Disposable queryColumnGroup1(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryColumnGroup1(HomeUrlPath.POST_GETCOLUMNGROUPLIST1,map), callBack);

    }
}
