/*
 * Lazily created singleton that issues the paged sequence-list request: getCiDiList joins
 * AsksPath.BASEURL_ASKS with a fixed tripmaster path, hands the caller's map to AsksService and
 * lets Net.doRequest run it, returning the Disposable.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksCiDiFragmentModel extends BaseSLModel<AsksService> {

    private volatile static AsksCiDiFragmentModel sInstance = null;

    /**
     * Synchronized so the null check and the construction happen together; concurrent first
     * callers all receive the same instance.
     */
    public static synchronized AsksCiDiFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksCiDiFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getCiDiList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getCiDiNewList(AsksPath.BASEURL_ASKS+"/api/tripmaster/querySequencePage",map),
                callBack);
    }




}
