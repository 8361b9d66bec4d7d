/*
 * Singleton for three master requests, each built from the asks base URL plus a tripmaster path:
 * intro, album column and video column. Each forwards the caller's map to AsksService and returns
 * the Disposable produced by Net.doRequest, which routes the result to the callback.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class KanBuInfoFragmentModel extends BaseSLModel<AsksService> {

    private volatile static KanBuInfoFragmentModel sInstance = null;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized KanBuInfoFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new KanBuInfoFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getKanBuInfo(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getKanBuInfo(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryMasterIntro",map),
                callBack);
    }

    /**
     * Hits getMasterAlbumColumn; the map is forwarded unchanged.
     */
    public Disposable getKanBuFaXiang(String tag, Map<String, String> map,
                                   SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getKanBuFaXiang(AsksPath.BASEURL_ASKS+"/api/tripmaster/getMasterAlbumColumn",map),
                callBack);
    }

    /**
     * Hits getMasterVideoColumn; dispose the returned Disposable to cancel.
     */
    public Disposable getKanBuYingXiang(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getKanBuYingXiang(AsksPath.BASEURL_ASKS+"/api/tripmaster/getMasterVideoColumn",map),
                callBack);
    }
}
