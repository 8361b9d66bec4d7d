/*
 * Wraps the prayer-list endpoint as a lazily created singleton: getPrayerList asks the inherited
 * apiService for the call and passes it to Net.doRequest, returning the Disposable to the caller.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PrayerModel extends BaseSLModel<AsksService> {
    private static volatile PrayerModel sInstance;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance through this
     * method.
     */
    public synchronized static PrayerModel getInstance() {
        if (sInstance == null) {
            sInstance = new PrayerModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getPrayerList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getPrayerList(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryMasterArticleList", params), netCallBack);
    }

}
