/*
 * Singleton for two requests. getMuluList builds its URL from the asks base plus
 * /api/news/queryStructCatelogById, while queryAndroidDetailById uses the shared
 * CommonUrlPath.POST_GET_ANDROIDNEWS constant as it stands. Both hand the map to AsksService and
 * return the Disposable from Net.doRequest.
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

public class CiDiMuluDetailModel extends BaseSLModel<AsksService> {

    private volatile static CiDiMuluDetailModel sInstance = null;

    /**
     * Synchronized so only one instance is created.
     */
    public static synchronized CiDiMuluDetailModel getInstance() {
        if (sInstance == null) {
            sInstance = new CiDiMuluDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * Has the same method name as CiDiMuluModel.getMuluList, but uses a different path and a
     * different AsksService method.
     */
    public Disposable getMuluList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getMuluNewList(AsksPath.BASEURL_ASKS+"/api/news/queryStructCatelogById",map),
                callBack);
    }


    public Disposable queryAndroidDetailById(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS,map),
                callBack);
    }

}
