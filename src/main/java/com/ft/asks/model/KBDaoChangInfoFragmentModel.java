/*
 * Lazily created singleton whose getKanBuDaoChangInfo reads the master dojo path under the asks
 * base URL. It forwards the map to AsksService and returns the Disposable from Net.doRequest so
 * the caller can cancel the request.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class KBDaoChangInfoFragmentModel extends BaseSLModel<AsksService> {
    private volatile static KBDaoChangInfoFragmentModel sInstance = null;

    /**
     * Synchronized so racing first calls still produce exactly one instance.
     */
    public static synchronized KBDaoChangInfoFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new KBDaoChangInfoFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * Results and failures arrive through callBack.
     */
    public Disposable getKanBuDaoChangInfo(String tag, Map<String, String> map,
                                            SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getKanBuDaoChangInfo(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryMasterDojo",map),
                callBack);
    }
}
