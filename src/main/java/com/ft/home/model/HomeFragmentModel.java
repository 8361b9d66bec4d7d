/*
 * Issues the home screen's requests through one shared instance: live notifications, master
 * sayings, the concerns list, saving concerns and the version check. Three of the five methods
 * take no parameter map, so their service calls carry only the path; the other two forward the
 * caller's map unchanged. Each returns the Disposable from Net.doRequest.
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

public class HomeFragmentModel extends BaseSLModel<HomeApiService> {

    private static volatile HomeFragmentModel sInstance;

    public static synchronized HomeFragmentModel getInstance() {
        if (sInstance == null)
            sInstance = new HomeFragmentModel();
        return sInstance;
    }


    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    public Disposable getLiveNotification(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getLiveNotification(HomeUrlPath.LIVE_NOTIFICATIONS), callBack);
    }

    /**
     * Same path and service call as DailyTerminologyModel.qureyListMasterSaying.
     */
    public Disposable qureyListMasterSaying(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListMasterSaying(CommonUrlPath.QUEST_LIST_MASTER_SAYING, map), callBack);
    }

    public Disposable getConcerns(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getConcerns(HomeUrlPath.GET_HOME_CONCERNS), callBack);
    }

    public Disposable saveHomeConcerns(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.saveHomeConcerns(HomeUrlPath.SAVE_HOME_CONCERNS, map), callBack);
    }

    /**
     * 版本检测
     */
    public Disposable queryVersionUpdateInfo(String tag,  SLNetCallBack callBack) {
        // Sends only the update-version path; the result reaches the caller through callBack,
        // while the returned Disposable is for cancelling.
        return Net.doRequest(tag, apiService.queryVersionUpdateInfo(HomeUrlPath.GET_UPDAREVERISON), callBack);
    }

}
