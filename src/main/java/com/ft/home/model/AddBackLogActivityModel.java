/*
 * Lazily created singleton that posts a schedule-save form map to the home API. Net.doRequest
 * hands the response to the given SLNetCallBack. getInstance is synchronized, so concurrent first
 * calls still build only one instance.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddBackLogActivityModel extends BaseSLModel<HomeApiService> {
    private static volatile AddBackLogActivityModel sInstance;

    public static synchronized AddBackLogActivityModel getInstance() {
        if (sInstance == null) {
            sInstance = new AddBackLogActivityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The map is posted to POST_SAVE_SCHEDULE as given. The returned Disposable lets the caller
     * dispose the request.
     */
    public Disposable addSchelude(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.addSchedules(HomeUrlPath.POST_SAVE_SCHEDULE, map), callBack);
    }


}
