/*
 * Shared single-instance model with one request that sends the caller's map to
 * CommonUrlPath.QUEST_LIST_MASTER_SAYING; HomeFragmentModel.qureyListMasterSaying sends the same
 * request.
 */
package com.ft.home.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DailyTerminologyModel extends BaseSLModel<HomeApiService> {
    /**
     * Not volatile, but every read and write of this private field goes through the synchronized
     * getInstance, which gives the needed visibility between threads.
     */
    private static DailyTerminologyModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    public static synchronized DailyTerminologyModel getInstance() {
        if(instance == null) {
            instance = new DailyTerminologyModel();
        }
        return instance;
    }

    public Disposable qureyListMasterSaying(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListMasterSaying(CommonUrlPath.QUEST_LIST_MASTER_SAYING, map), callBack);
    }
}
