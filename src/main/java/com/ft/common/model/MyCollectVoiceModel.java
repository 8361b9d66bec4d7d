/*
 * Lazily created singleton model whose methods each send one collection or playlist request
 * through CommonApiService and pass it to Net.doRequest. Each method takes a tag, which becomes
 * the url argument of the callbacks, plus a parameter map and a callback. Each returns the
 * subscription's Disposable, or null when the callback is null.
 */
package com.ft.common.model;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCollectVoiceModel extends BaseSLModel<CommonApiService> {

    private volatile static MyCollectVoiceModel sInstance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance, and so only one
     * Retrofit service.
     */
    public static synchronized MyCollectVoiceModel getInstance() {
        if (sInstance == null) {
            sInstance = new MyCollectVoiceModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    public Disposable getCollectList(String tag, Map<String, String> params, SLNetCallBack slNetCallBack) {
        return Net.doRequest(tag, apiService.getClollectList(CommonUrlPath.QUERY_COLLECTION_LIST, params), slNetCallBack);
    }

    public Disposable deleteCollect(String tag, Map<String, String> params, SLNetCallBack slNetCallBack) {
        return Net.doRequest(tag, apiService.deleteCollect(CommonUrlPath.QUERY_AREMOVECOLLECTION, params), slNetCallBack);
    }

    //批量查询我的录音
    public Disposable queryMyPlayLists(String tag, Map<String, String> params, SLNetCallBack slNetCallBack) {
        return Net.doRequest(tag, apiService.queryMyPlayLists(CommonUrlPath.QUERY_REDXIN_LIST, params), slNetCallBack);
    }
    //批量移除收藏
    public Disposable removeFavorites(String tag, Map<String, String> params, SLNetCallBack slNetCallBack) {
        return Net.doRequest(tag, apiService.removeFavorites(CommonUrlPath.QUERY_REMOVERED, params), slNetCallBack);
    }
}
