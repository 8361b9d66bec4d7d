/*
 * Holds one shared instance that fronts five requests under the tripmaster path of the asks base
 * URL: banner, sequence-column, subject-column, footprint page and tab list. Each method builds
 * the full URL by string concatenation and passes the caller's map as request parameters to the
 * matching AsksService method. It then returns the Disposable from Net.doRequest so the caller can
 * cancel the request.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksFragmentModel extends BaseSLModel<AsksService> {

    private volatile static AsksFragmentModel sInstance = null;

    /**
     * Synchronized lazy creation; the first call builds the instance and every later call returns
     * it.
     */
    public static synchronized AsksFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * Results and errors reach callBack through Net.doRequest. The map is passed through
     * unchanged, so its keys must match what the endpoint expects.
     */
    public Disposable getBannerList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getBanner(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryBannerList",map),
                callBack);
    }

    public Disposable getFoXueList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getFoXueList(AsksPath.BASEURL_ASKS+"/api/tripmaster/querySequeColumnList",map),
                callBack);
    }

    public Disposable getFoXueZhuanTiList(String tag, Map<String, String> map,
                                   SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getFoXueZhuanTiList(AsksPath.BASEURL_ASKS+"/api/tripmaster/querySubjectColumnList",map),
                callBack);
    }

    /**
     * Uses the same footprint page path as AsksZuJiFragmentModel, reached here through
     * AsksService.getZuJiList.
     */
    public Disposable getZuJiList(String tag, Map<String, String> map,
                                   SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getZuJiList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryFootprintPage",map),
                callBack);
    }

    public Disposable queryTabList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryTabList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryTabList",map),
                callBack);
    }



}
