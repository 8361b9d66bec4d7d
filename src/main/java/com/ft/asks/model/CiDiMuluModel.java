/*
 * Singleton that sends three tripmaster requests built from the asks base URL: a grouped column
 * news page, a column by id, and a column news list. Each forwards the caller's map to its
 * AsksService method and returns the Disposable from Net.doRequest, which delivers the response or
 * error to the callback.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CiDiMuluModel extends BaseSLModel<AsksService> {

    private volatile static CiDiMuluModel sInstance = null;

    /**
     * Synchronized lazy initialization keeps one shared instance.
     */
    public static synchronized CiDiMuluModel getInstance() {
        if (sInstance == null) {
            sInstance = new CiDiMuluModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getMuluList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getMuluList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryColumnNewsGroupPage",map),
                callBack);
    }

    /**
     * Calls the queryColumnById path through AsksService.getDaoDu.
     */
    public Disposable getDaoDu(String tag, Map<String, String> map,
                                SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getDaoDu(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryColumnById",map),
                callBack);
    }

    /**
     * The map is passed unchanged; nothing is added here.
     */
    public Disposable queryColumnNewsList(String tag, Map<String, String> map,
                               SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryColumnNewsList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryColumnNewsList",map),
                callBack);
    }


}
