/*
 * Provides the course-list request behind one shared instance created on first use. Results are
 * delivered through the caller's callback.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FaHuiFragmentModel extends BaseSLModel<CourseApiService> {

    private static FaHuiFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that only one instance is ever built, even under concurrent first calls.
     */
    public static synchronized FaHuiFragmentModel getInstance() {
        if (instance == null) {
            instance = new FaHuiFragmentModel();
        }
        return instance;
    }


    /**
     * Posts params to QUEST_LIST_FHGX via getCourseListFH and returns the Disposable so the caller
     * can cancel.
     */
    public Disposable getCourseList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getCourseListFH(CourseUrlPath.QUEST_LIST_FHGX, params),
                callBack);
    }
}
