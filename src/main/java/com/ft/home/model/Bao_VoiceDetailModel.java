/*
 * Singleton model with one request, which posts the caller's map to POST_GETAUDIOLIST and passes
 * the response to the callback through Net.doRequest.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 *     desc   : 藏宝楼声音详情model
 */

public class Bao_VoiceDetailModel extends BaseSLModel<HomeApiService>{
    private static volatile Bao_VoiceDetailModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The synchronized method and the volatile field ensure that only one instance is created,
     * even on concurrent first calls.
     */
    public static synchronized Bao_VoiceDetailModel getInstance() {
        if (instance == null) {
            instance = new Bao_VoiceDetailModel();
        }
        return instance;
    }

    public Disposable queryPageAudioByPlayListId(String tag, Map<String, String> map, SLNetCallBack callBack){
        // The playlist id and paging keys must already be in the map; none are added here.
        return Net.doRequest(tag,apiService.queryPageAudioByPlayListId(HomeUrlPath.POST_GETAUDIOLIST,map),callBack);
    }
}
