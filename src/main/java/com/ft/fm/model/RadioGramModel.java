/*
 * Requests random FM audio through the FM API service, from one lazily created shared instance.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 电台model
 */
public class RadioGramModel extends BaseSLModel<FMApiService> {

    private static volatile RadioGramModel sInstance;

    /**
     * 获取Model的单例
     */
    public static synchronized RadioGramModel getInstance() {
        // Checked inside a synchronized method, so only the first call creates the instance.
        if (sInstance == null) {
            sInstance = new RadioGramModel();
        }

        return sInstance;
    }

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    /**
     * 随机获取音频
     */
    public Disposable queryFmAudiosRandom(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        // Builds a queryFmAudiosRandom call on QUERY_FM_AUDIOS_RANDOM and hands it, with the tag
        // and callback, to Net.doRequest. The returned Disposable is the caller's handle on the
        // request.
        return Net.doRequest(requestTag,
                apiService.queryFmAudiosRandom(FMUrlPath.QUERY_FM_AUDIOS_RANDOM, map),
                callBack);
    }
}
