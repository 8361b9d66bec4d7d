/*
 * Shared single-instance model for the calendar schedule requests; each method forwards the
 * caller's map unchanged to its own HomeUrlPath endpoint and lets Net.doRequest deliver the reply
 * to the callback.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CalendarModel extends BaseSLModel<HomeApiService> {
    private static volatile CalendarModel sInstance;

    /**
     * Lazy singleton; synchronized so concurrent first calls still yield a single instance.
     */
    public static synchronized CalendarModel getInstance() {
        if (sInstance == null)
            sInstance = new CalendarModel();
        return sInstance;
    }

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }


    public Disposable getMySchedules(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getMySchedules(HomeUrlPath.POST_GET_MY_SCHEDULE, map), callBack);
    }


    /**
     * Calls the service's getMySchedulesInfo with the schedule-info path, so its reply comes from
     * a different endpoint than getMySchedules.
     */
    public Disposable getMySchedulesHL(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getMySchedulesInfo(HomeUrlPath.POST_GET_MY_SCHEDULE_INFO, map), callBack);
    }

    public Disposable getWhiteDay(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getWhiteDay(HomeUrlPath.POST_GET_WHITE_DAY, map), callBack);
    }
}
