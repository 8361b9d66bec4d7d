/*
 * Singleton that sends the ask requests. Unlike the other models in this package, which use
 * BASEURL_ASKS or CommonUrlPath, it builds on AsksPath.BASEURL_ASKS_COMET. Four calls cover
 * asking, the history list, recommended questions and greetings. Each pairs the base with an
 * /api/ask path, passes the caller's map to AsksService and returns the Disposable from
 * Net.doRequest.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksWenYiWenActivityModel extends BaseSLModel<AsksService> {
    private volatile static AsksWenYiWenActivityModel sInstance = null;

    /**
     * The synchronized check-then-create keeps a single instance when first access is concurrent.
     */
    public static synchronized AsksWenYiWenActivityModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksWenYiWenActivityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * If the caller goes away before the reply arrives, cancel the request through the returned
     * Disposable.
     */
    public Disposable getwenda(String tag, Map<String, String> map,
                                     SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getWenDa(AsksPath.BASEURL_ASKS_COMET+"/api/ask/ask",map),
                callBack);
    }

    public Disposable queryHistoryList(String tag, Map<String, String> map,
                               SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryHistoryList(AsksPath.BASEURL_ASKS_COMET+"/api/ask/queryHistoryList",map),
                callBack);
    }

    public Disposable queryRecommendQuestions(String tag, Map<String, String> map,
                                       SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryRecommendQuestions(AsksPath.BASEURL_ASKS_COMET+"/api/ask/queryRecommendQuestions",map),
                callBack);
    }

    /**
     * Maps to the /api/ask/greetings path.
     */
    public Disposable queryWenHouYu(String tag, Map<String, String> map,
                                              SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.queryWenHouYu(AsksPath.BASEURL_ASKS_COMET+"/api/ask/greetings",map),
                callBack);
    }



}
