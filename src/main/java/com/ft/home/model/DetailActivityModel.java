/*
 * Builds the detail-page requests: article detail lookups plus three video requests (play auth,
 * play info and URL). Each is sent through the inherited apiService and Net.doRequest with the
 * caller's tag, map and callback. The service methods take the path as an argument, so service
 * calls are shared here: the service's queryAndroidDetailById serves three different endpoints,
 * and two methods hit the same android-news path.
 */
package com.ft.home.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DetailActivityModel extends BaseSLModel<HomeApiService> {
    private static volatile DetailActivityModel sInstance;

    public static synchronized DetailActivityModel getInstance() {
        if (sInstance == null) {
            sInstance = new DetailActivityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }


    /**
     * Uses the same path as queryAndroidDetailById below but a different service method.
     */
    public Disposable queryDetailById(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, map), callBack);
    }
    public Disposable getVideoAuth(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, map), callBack);

    }

    public Disposable getVideoPlayinfos(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getVideoPlayInfos(CommonUrlPath.POST_GET_VIDEOPLAYINFOS, map), callBack);

    }

    public Disposable getVideoUrl(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, map), callBack);

    }


    public Disposable queryAndroidDetailById(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, map), callBack);
    }

    /**
     * Reuses the service's queryAndroidDetailById with the master-by-id path; queryTodayASK below
     * does the same with the ask path.
     */
    public Disposable queryTodayMasterById(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(HomeUrlPath.POST_QUERYMASTERBYID, map), callBack);
    }

    public Disposable queryTodayASK(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(HomeUrlPath.POST_QUERYASK, map), callBack);
    }
}
