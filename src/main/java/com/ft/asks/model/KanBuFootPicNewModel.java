/*
 * Singleton that groups three requests: next footprint info under /api/tripmaster, the news image
 * page under /api/news, and the Android news detail at the shared
 * CommonUrlPath.POST_GET_ANDROIDNEWS constant. Each passes the caller's map to AsksService and
 * returns the Disposable from Net.doRequest.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class KanBuFootPicNewModel extends BaseSLModel<AsksService> {
    private volatile static KanBuFootPicNewModel sInstance = null;

    /**
     * Synchronized lazy creation; the instance is shared by all callers.
     */
    public static synchronized KanBuFootPicNewModel getInstance() {
        if (sInstance == null) {
            sInstance = new KanBuFootPicNewModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * The service method is named for images, but the path is queryNextFootprintInfo.
     */
    public Disposable queryNextFootprintImages(String tag, Map<String, String> map,
                                         SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryNextFootprintImages(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryNextFootprintInfo",map),
                callBack);
    }

    /**
     * Uses the same path and service method as KanBuFootPicModel.queryNewsImagePage.
     */
    public Disposable queryNewsImagePage(String tag, Map<String, String> map,
                                               SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryNewsImagePage(AsksPath.BASEURL_ASKS+"/api/news/queryNewsImagePage",map),
                callBack);
    }

    /**
     * Sends the same request as CiDiDetailModel.queryAndroidDetailById.
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> map,
                                       SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS,map),
                callBack);
    }
}
