/*
 * Lazily created singleton whose queryNewsImagePage fetches a news image page from the asks base
 * URL under /api/news. It sends the map through AsksService and returns the Disposable from
 * Net.doRequest, with results going to callBack.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class KanBuFootPicModel extends BaseSLModel<AsksService> {
    private volatile static KanBuFootPicModel sInstance = null;

    /**
     * Synchronized check-then-create, so only the first call constructs the instance.
     */
    public static synchronized KanBuFootPicModel getInstance() {
        if (sInstance == null) {
            sInstance = new KanBuFootPicModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable queryNewsImagePage(String tag, Map<String, String> map,
                                         SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryNewsImagePage(AsksPath.BASEURL_ASKS+"/api/news/queryNewsImagePage",map),
                callBack);
    }
}
