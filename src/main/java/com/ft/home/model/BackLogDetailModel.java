/*
 * Singleton model for a single schedule entry. It fetches the entry by id and removes it, each by
 * posting the caller's map to its own HomeUrlPath through Net.doRequest.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BackLogDetailModel extends BaseSLModel<HomeApiService> {
    private static volatile BackLogDetailModel sInstance;

    public static synchronized BackLogDetailModel getInstance() {
        if (sInstance == null) {
            sInstance = new BackLogDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The id and any other keys come from the caller's map; nothing is added here.
     */
    public Disposable queryScheduleById(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryScheduleById(HomeUrlPath.POST_GET_USER_SCHEDULE_BYID, map), callBack);
    }

    /**
     * Removal goes through the same addSchedules service method used for saving. Only the
     * POST_REMOVE_SCHEDULE_BYID path sets it apart from a save request.
     */
    public Disposable deleteSchelude(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.addSchedules(HomeUrlPath.POST_REMOVE_SCHEDULE_BYID, map), callBack);
    }
}
