/*
 * Fetches the live class list and the list of past replays, using CommonApiService rather than the
 * course service. One shared instance is created lazily. The current list is read from a fixed
 * static JSON address with a time parameter and takes no parameter map. The replay list posts the
 * caller's map to a CommonUrlPath endpoint.
 */
package com.ft.course.model;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.common.utils.CalendarUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LiveListModel extends BaseSLModel<CommonApiService> {

    /**
     * Declared volatile, and also written only under getInstance's class lock.
     */
    private static volatile LiveListModel instance;

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized LiveListModel getInstance() {
        if (instance == null) {
            instance = new LiveListModel();
        }
        return instance;
    }

    /**
     * 直播列表
     */
    public Disposable getLiveList(String tag, SLNetCallBack callBack) {
        // The address is a fixed prefix plus "?time=" plus
        // CalendarUtil.getCurrentDateYYMMDDHHMM(), evaluated on each call, so the query string
        // follows the current time.
        return Net.doRequest(tag,
                apiService.queryLiveList("https://media-bucket.example/staticize/live/curric-live-data-APP.json?time=" + CalendarUtil.getCurrentDateYYMMDDHHMM()),
                callBack);
    }

    /**
     * 直播历史回放课程列表
     */
    public Disposable getLiveListHistroy(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_QUERY_LIVELIST_HISTROY.
        return Net.doRequest(tag,
                apiService.queryLiveListHistroy(CommonUrlPath.POST_QUERY_LIVELIST_HISTROY, params),
                callBack);
    }
}
