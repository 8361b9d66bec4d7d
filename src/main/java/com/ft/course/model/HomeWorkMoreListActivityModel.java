/*
 * Provides the request for a longer list of items behind one shared instance created lazily. The
 * caller passes the parameters and callback, and gets back a cancellable Disposable.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomeWorkMoreListActivityModel extends BaseSLModel<CourseApiService> {

    private static HomeWorkMoreListActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls cannot produce two instances.
     */
    public static synchronized HomeWorkMoreListActivityModel getInstance() {
        if (instance == null) {
            instance = new HomeWorkMoreListActivityModel();
        }
        return instance;
    }

    /**
     * Posts params to QUEST_LIST_HOW2WORK via getHow2WorkList. Net.doRequest then routes the reply
     * to callBack.
     */
    public Disposable getHow2workBean(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getHow2WorkList(CourseUrlPath.QUEST_LIST_HOW2WORK, params),
                callBack);
    }
}
