/*
 * Singleton model for editing a schedule. Update and delete both post the form map through the
 * addSchedules service method and differ only in the path.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BackLogEditModel extends BaseSLModel<HomeApiService> {
    private static volatile BackLogEditModel sInstance;

    public static synchronized BackLogEditModel getInstance() {
        if (sInstance == null) {
            sInstance = new BackLogEditModel();
        }
        return sInstance;
    }

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }


    /**
     * Uses the same POST_SAVE_SCHEDULE path as AddBackLogActivityModel.addSchelude, so the two
     * requests differ only in the map the caller passes.
     */
    public Disposable updateSchelude(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.addSchedules(HomeUrlPath.POST_SAVE_SCHEDULE, map), callBack);
    }

    /**
     * Sends exactly the same request as BackLogDetailModel.deleteSchelude.
     */
    public Disposable deleteSchelude(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.addSchedules(HomeUrlPath.POST_REMOVE_SCHEDULE_BYID, map), callBack);
    }
}
