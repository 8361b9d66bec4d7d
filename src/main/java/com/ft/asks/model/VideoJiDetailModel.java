/*
 * Singleton model for four video and news requests; unlike the other models in this package, its
 * URLs come whole from CommonUrlPath constants rather than AsksPath.BASEURL_ASKS plus a path. Each
 * method passes tag and params to the matching apiService call and returns the Disposable from
 * Net.doRequest.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoJiDetailModel extends BaseSLModel<AsksService> {

    private static volatile VideoJiDetailModel sInstance;

    /**
     * The class lock keeps the lazy null check and construction atomic.
     */
    public synchronized static VideoJiDetailModel getInstance() {
        if (sInstance == null) {
            sInstance = new VideoJiDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable queryAndroidDetailById(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, params), netCallBack);
    }

    /**
     * Named getVideoAuth here but calls apiService.getVideoPlayAuth with the POST_GET_VIDEOAUTH
     * URL.
     */
    public Disposable getVideoAuth(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, params), netCallBack);
    }

    public Disposable getVideoUrl(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params), netCallBack);
    }

    /**
     * Maps to apiService.getVideoPlayInfos.
     */
    public Disposable getVideoPlayinfos(String tag, Map<String, String> params, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoPlayInfos(CommonUrlPath.POST_GET_VIDEOPLAYINFOS, params), netCallBack);
    }

}
