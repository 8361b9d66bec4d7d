/*
 * Lazily created single model that wraps service calls for column news, video playback data and
 * news detail. Each method passes one service call with the given parameter map, a tag and a
 * callback to Net.doRequest, and returns the Disposable so the caller can cancel it.
 */
package com.ft.common.weidght.commonview.fragment;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommonIconTabsIndexModel extends BaseSLModel<CommonApiService> {
    private static volatile CommonIconTabsIndexModel instance = null;

    /**
     * Names CommonApiService, the same type as the class parameter, as the service the base model
     * works with.
     */
    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }


    /**
     * Synchronized lazy creation gives at most one instance; the first call creates it and later
     * calls return the same object.
     */
    public static synchronized CommonIconTabsIndexModel getInstance() {
        if (instance == null) {
            instance = new CommonIconTabsIndexModel();
        }
        return instance;
    }

    /**
     * 获取新闻列表
     */
    public Disposable getNewsById(String tag, Map<String, Object> map,SLNetCallBack netCallBack){
        // Sends the map with the news-by-id path; tag and callback go straight to Net.doRequest.
        return Net.doRequest(tag,apiService.queryPageNewsById(CommonUrlPath.COMMON_QUERY_NEWS_BYID,map),netCallBack);
    }

    /**
     * 功能描述：获取视频播放地址
     */
    public Disposable getVideoAuth(String tag, Map<String, String> map, SLNetCallBack error) {
        return Net.doRequest(tag,apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH,map),error);
    }

    /**
     * 功能描述：获取视频播放地址
     */
    public Disposable getVideoUrl(String tag, Map<String, String> map, SLNetCallBack error) {
        return Net.doRequest(tag,apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL,map),error);
    }

    /**
     * 功能描述：根据新闻id获取android内容
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> map, SLNetCallBack error) {
        return Net.doRequest(tag,apiService.queryNewsById(CommonUrlPath.POST_GET_ANDROIDNEWS,map),error);
    }

}
