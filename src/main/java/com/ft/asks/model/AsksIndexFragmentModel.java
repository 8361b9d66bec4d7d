/*
 * Singleton that issues three tripmaster requests built from the asks base URL: the sub-column
 * list, the news page, and the news page by column id. Each call hands the caller's parameter map
 * to AsksService and returns the Disposable that Net.doRequest yields, with results delivered to
 * the callback.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksIndexFragmentModel extends BaseSLModel<AsksService> {

    private volatile static AsksIndexFragmentModel sInstance = null;

    /**
     * Synchronized so two threads racing on the first call cannot each construct an instance.
     */
    public static synchronized AsksIndexFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksIndexFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }


    /**
     * Uses the same path that AsksZuJiFragmentModel.querySubColumnList calls.
     */
    public Disposable querySubColumnList(String tag, Map<String, String> map,
                                    SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.querySubColumnList(AsksPath.BASEURL_ASKS+"/api/tripmaster/querySubColumnList",map),
                callBack);
    }

    public Disposable queryTripMasterNewsPage(String tag, Map<String, String> map,
                                    SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryTripMasterNewsPage(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryTripMasterNewsPage",map),
                callBack);
    }

    /**
     * Any filter travels only inside map; this method adds no parameters of its own.
     */
    public Disposable queryNewsPageByColumnId(String tag, Map<String, String> map,
                                              SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryNewsPageByColumnId(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryNewsPageByColumnId",map),
                callBack);
    }

}
