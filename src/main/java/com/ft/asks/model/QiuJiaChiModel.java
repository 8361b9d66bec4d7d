/*
 * Lazily created singleton that issues two AsksService calls, a lots list and a column title
 * request, each built from AsksPath.BASEURL_ASKS plus a fixed path and run through Net.doRequest,
 * which returns a Disposable for the caller to manage.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class QiuJiaChiModel extends BaseSLModel<AsksService> {
    private static volatile QiuJiaChiModel sInstance;

    /**
     * The class-level lock makes the null check and creation one step, so only one instance is
     * built here.
     */
    public synchronized static QiuJiaChiModel getInstance() {
        if (sInstance == null) {
            sInstance = new QiuJiaChiModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getChouQianList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getChouQianList(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryLotsList", params), netCallBack);
    }

    public Disposable getChouQianTitleInfo(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getChouQianTitleInfo(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryTripColumn", params), netCallBack);
    }

}
