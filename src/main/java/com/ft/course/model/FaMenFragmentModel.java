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

public class FaMenFragmentModel extends BaseSLModel<CourseApiService> {

    private static FaMenFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that only one instance is ever built, even under concurrent first calls.
     */
    public static synchronized FaMenFragmentModel getInstance() {
        if (instance == null) {
            instance = new FaMenFragmentModel();
        }
        return instance;
    }


    /**
     * Unlike the sibling list models, this one targets QUEST_LIST_BYID, reached through
     * getCourseListFM.
     */
    public Disposable getCourseList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getCourseListFM(CourseUrlPath.QUEST_LIST_BYID, params),
                callBack);
    }
}
