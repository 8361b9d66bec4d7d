/*
 * Keeps one shared instance that sends the requests of the ritual-attachment detail screen. Each
 * method pairs the caller's parameter map with a fixed path constant and a HomeApiService call,
 * then passes it to Net.doRequest with the tag and callback. The caller gets the Disposable back
 * and owns its cancellation.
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

public class YiGuiFuJianDetailModel extends BaseSLModel<HomeApiService> {
    /**
     * volatile lets the unlocked first check in getInstance see only a fully constructed instance.
     */
    private static volatile YiGuiFuJianDetailModel instance = null;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static YiGuiFuJianDetailModel getInstance() {
        if (instance == null) {
            synchronized (YiGuiFuJianDetailModel.class) {
                if (instance == null) {
                    instance = new YiGuiFuJianDetailModel();
                }
            }
        }
        return instance;
    }

    public Disposable queryPageRituaByColumnId(String tag, Map<String, String> attachParams, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryPageRituaByColumnId(HomeUrlPath.POST_GETYIGUIDETAIL, attachParams), netCallBack);
    }

    /**
     * Posts to the same common path as queryAndroidDetailById. The two differ only in which
     * HomeApiService method builds the call.
     */
    public Disposable queryDetailById(String tag, Map<String, String> attachParams, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, attachParams), netCallBack);
    }

    public Disposable queryNewsAttachList(String tag, Map<String, String> attachParams, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryNewsAttachList(CommonUrlPath.COMMON_GET_ATTACH, attachParams), netCallBack);
    }

    public Disposable queryAndroidDetailById(String tag, Map<String, String> attachParams, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, attachParams), netCallBack);
    }

    /**
     * Fetches a news item together with its attachments in one call, where queryNewsAttachList
     * fetches only the attachment list.
     */
    public Disposable queryNewsAndAttachs(String tag, Map<String, String> attachParams, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryNewsAndAttachs(CommonUrlPath.POST_GETT_NEWSANDATTACHES, attachParams), netCallBack);
    }

}
