/*
 * Lazily created singleton whose getZhuanTiList posts the caller's map to the dharma page path
 * under the asks base URL through AsksService. Net.doRequest delivers the outcome to callBack and
 * returns a Disposable for cancellation.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksZhuanTiFragmentModel extends BaseSLModel<AsksService> {

    private volatile static AsksZhuanTiFragmentModel sInstance = null;

    /**
     * Synchronized method; without it, two threads could each see null and build separate
     * instances.
     */
    public static synchronized AsksZhuanTiFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksZhuanTiFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getZhuanTiList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getZhuanTiList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryDharmaPage",map),
                callBack);
    }


}
