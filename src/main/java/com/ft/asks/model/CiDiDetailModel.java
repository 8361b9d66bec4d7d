/*
 * Singleton whose only request, queryAndroidDetailById, takes its full URL from
 * CommonUrlPath.POST_GET_ANDROIDNEWS instead of building it from AsksPath. It passes the map to
 * AsksService and returns the Disposable from Net.doRequest.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CiDiDetailModel extends BaseSLModel<AsksService> {

    private volatile static CiDiDetailModel sInstance = null;

    /**
     * Synchronized lazy creation; all callers share the instance made by the first call.
     */
    public static synchronized CiDiDetailModel getInstance() {
        if (sInstance == null) {
            sInstance = new CiDiDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable queryAndroidDetailById(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS,map),
                callBack);
    }
}
