/*
 * Requests a page of the YiGui home list through CourseApiService, with one shared instance from
 * getInstance.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 仪轨列表
 */
public class YiGuiListModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static YiGuiListModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public static synchronized YiGuiListModel getInstance() {
        if (instance == null) {
            instance = new YiGuiListModel();
        }
        return instance;
    }

    /**
     * 会列表
     */
    public Disposable queryYiGuiPageHomeList(String TAG,Map<String, String> params,SLNetCallBack callback){
        // Delegates to queryYiGuiPageHomeNewList, though the public method name is shorter, and
        // sends the caller's params to QUEST_LIST_YIHUILIST. Disposing the returned Disposable
        // ends that request's subscription.
        return Net.doRequest(TAG,apiService.queryYiGuiPageHomeNewList(CourseUrlPath.QUEST_LIST_YIHUILIST,params),callback);
    }
}
