/*
 * Requests audio details by ID through the FM API service, from one lazily created shared
 * instance.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DownloadMoreModel extends BaseSLModel<FMApiService> {

    private static volatile DownloadMoreModel instance;

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    /**
     * Created on first call; synchronized keeps concurrent first calls from creating two
     * instances.
     */
    public static synchronized DownloadMoreModel getInstance() {
        if (instance == null) {
            instance = new DownloadMoreModel();
        }
        return instance;
    }

    /**
     * Uses the same QUERY_FM_AUDIOS_BYID path and service method as
     * SwoingSingleModel.queryFmAudiosById; map is passed on unchanged.
     */
    public Disposable queryFmAudiosById(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.queryFmAudiosById(FMUrlPath.QUERY_FM_AUDIOS_BYID, map),
                callBack);
    }
}
