/*
 * Singleton model for five AsksService requests whose paths name a banner list, an intro, an album
 * column, a video column and a read id. Each method follows one pattern: concatenate
 * AsksPath.BASEURL_ASKS with a fixed path, get the call from apiService with the caller's params,
 * and return the Disposable from Net.doRequest so the caller can dispose it; responses reach the
 * passed callback.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SeeKanBuModel  extends BaseSLModel<AsksService> {
    private static volatile SeeKanBuModel sInstance;

    /**
     * Synchronized lazy creation; without the lock two threads could each see null and build
     * separate instances.
     */
    public synchronized static SeeKanBuModel getInstance() {
        if (sInstance == null) {
            sInstance = new SeeKanBuModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    /**
     * The public name differs from the AsksService method it calls, getKanBuBanner.
     */
    public Disposable getKanBuBannerList(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getKanBuBanner(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryMasterBannerList", params), netCallBack);
    }

    public Disposable getKanBuInfo(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getKanBuInfo(AsksPath.BASEURL_ASKS + "/api/tripmaster/queryMasterIntro", params), netCallBack);
    }

    public Disposable getKanBuFaXiang(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getKanBuFaXiang(AsksPath.BASEURL_ASKS + "/api/tripmaster/getMasterAlbumColumn", params), netCallBack);
    }

    public Disposable getKanBuYingXiang(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getKanBuYingXiang(AsksPath.BASEURL_ASKS + "/api/tripmaster/getMasterVideoColumn", params), netCallBack);
    }

    public Disposable getKanBuNianSong(String tag, Map<String, String> params, SLNetCallBack netCallBack){
        return  Net.doRequest(tag,apiService.getKanBuNianSong(AsksPath.BASEURL_ASKS + "/api/tripmaster/getMasterReadId", params), netCallBack);
    }
}
