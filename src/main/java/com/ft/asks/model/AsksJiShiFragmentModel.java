/*
 * Lazily created singleton whose one request, getAsksJiShiList, fetches the documentary page from
 * the asks base URL through AsksService and Net.doRequest. It returns a Disposable that the caller
 * disposes to cancel.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksJiShiFragmentModel extends BaseSLModel<AsksService> {
    private volatile static AsksJiShiFragmentModel sInstance = null;

    /**
     * Synchronized lazy initialization: the first call creates the instance and later calls reuse
     * it.
     */
    public static synchronized AsksJiShiFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksJiShiFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * The map is forwarded as is.
     */
    public Disposable getAsksJiShiList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getJiShiNewList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryDocumentaryPage",map),
                callBack);
    }


}
