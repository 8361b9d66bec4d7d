/*
 * Single shared model with one request, the paged book list; the params map and tag pass through
 * unchanged to apiService and Net.doRequest, and the returned Disposable goes back to the caller.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReadZhuZuoModel extends BaseSLModel<AsksService> {
    private static volatile ReadZhuZuoModel sInstance;

    /**
     * Locks on the class so only one instance is created lazily.
     */
    public synchronized static ReadZhuZuoModel getInstance() {
        if (sInstance == null) {
            sInstance = new ReadZhuZuoModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getMasterReadBookPageList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getMasterReadBookPageList(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryMasterBookPage", params), netCallBack);
    }

}
