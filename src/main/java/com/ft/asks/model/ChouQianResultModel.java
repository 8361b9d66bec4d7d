/*
 * Lazily created singleton whose getChouQianResult requests the random lots result path under the
 * asks base URL. The map goes to AsksService unchanged, and Net.doRequest returns a Disposable
 * while delivering the response to callBack.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ChouQianResultModel extends BaseSLModel<AsksService> {

    private volatile static ChouQianResultModel sInstance = null;

    /**
     * Synchronized so concurrent first calls all receive one shared instance.
     */
    public static synchronized ChouQianResultModel getInstance() {
        if (sInstance == null) {
            sInstance = new ChouQianResultModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getChouQianResult(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getChouQianResult(AsksPath.BASEURL_ASKS+"/api/tripmaster/randomLotsResult",map),
                callBack);
    }


}
