/*
 * Singleton that issues footprint and sub-column requests against the asks base URL. getZuJiList
 * and queryZuJiList target the same queryFootprintPage path but call different AsksService
 * methods, so a caller chooses between them by service method, not by URL. Each method forwards
 * the map and returns the Disposable from Net.doRequest.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksZuJiFragmentModel extends BaseSLModel<AsksService> {

    private volatile static AsksZuJiFragmentModel sInstance = null;

    /**
     * Synchronized lazy creation gives one shared instance.
     */
    public static synchronized AsksZuJiFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksZuJiFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getZuJiList(String tag, Map<String, String> map,
                                     SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getZuJiNewList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryFootprintPage",map),
                callBack);
    }


    /**
     * Uses the same endpoint as getZuJiList above, but through AsksService.queryZuJiList.
     */
    public Disposable queryZuJiList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryZuJiList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryFootprintPage",map),
                callBack);
    }

    /**
     * Uses the identical path to AsksIndexFragmentModel.querySubColumnList.
     */
    public Disposable querySubColumnList(String tag, Map<String, String> map,
                                    SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.querySubColumnList(AsksPath.BASEURL_ASKS+"/api/tripmaster/querySubColumnList",map),
                callBack);
    }

}
