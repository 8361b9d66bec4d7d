/*
 * Shared model for two read-column requests, the column info and a paged list; each method joins
 * AsksPath.BASEURL_ASKS with its own path, takes the call from apiService and returns the
 * Disposable from Net.doRequest, with results going to the given callback.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReadJingZhouModel extends BaseSLModel<AsksService> {
    private static volatile ReadJingZhouModel sInstance;

    /**
     * Synchronized, so the lazy check-then-create runs for one thread at a time and at most one
     * instance comes from here.
     */
    public synchronized static ReadJingZhouModel getInstance() {
        if (sInstance == null) {
            sInstance = new ReadJingZhouModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getReadColumnInfo(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getReadColumnInfo(AsksPath.BASEURL_ASKS + "/api/tripmaster/getMasterReadColumn", params), netCallBack);
    }

    public Disposable getMasterReadPageList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getMasterReadPageList(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryMasterReadPage", params), netCallBack);
    }
}
