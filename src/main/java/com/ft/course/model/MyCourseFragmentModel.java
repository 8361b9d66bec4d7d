/*
 * Provides the request for the user's course list behind one shared instance created on first use.
 * Results are delivered through the caller's callback.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCourseFragmentModel extends BaseSLModel<CourseApiService> {

    private static MyCourseFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized MyCourseFragmentModel getInstance() {
        if (instance == null) {
            instance = new MyCourseFragmentModel();
        }
        return instance;
    }

    /**
     * Posts params to QUEST_LIST_MY_COURSE via getMyCourse and returns a cancellable Disposable.
     */
    public Disposable getMyCourse(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getMyCourse(CourseUrlPath.QUEST_LIST_MY_COURSE, params),
                callBack);
    }
}
