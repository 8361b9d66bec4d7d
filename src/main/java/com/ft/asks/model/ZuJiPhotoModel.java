/*
 * Lazily created singleton wrapping one request, whose URL is AsksPath.BASEURL_ASKS plus a fixed
 * footprint-images path; the call from apiService runs through Net.doRequest and the Disposable
 * goes back to the caller.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ZuJiPhotoModel extends BaseSLModel<AsksService> {
    private static volatile ZuJiPhotoModel sInstance;

    /**
     * Synchronized so first-call races still yield one instance.
     */
    public synchronized static ZuJiPhotoModel getInstance() {
        if (sInstance == null) {
            sInstance = new ZuJiPhotoModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }
    
    public Disposable getPhotoList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getPhotoList(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryFootprintImages", params), netCallBack);
    }
}
