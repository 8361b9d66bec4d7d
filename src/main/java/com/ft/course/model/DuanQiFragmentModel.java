/*
 * Provides the course-list request behind one lazily created shared instance. The caller supplies
 * the query parameters, a tag and a callback, and gets back a Disposable for cancelling.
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
 * @Package: com.ft.course.model
 * @Description: 短期功效的model
 */
public class DuanQiFragmentModel extends BaseSLModel<CourseApiService> {

    private static DuanQiFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot create two instances.
     */
    public static synchronized DuanQiFragmentModel getInstance() {
        if (instance == null) {
            instance = new DuanQiFragmentModel();
        }
        return instance;
    }

    /**
     * Posts params to QUEST_LIST_DQGX via getCourseListDQ. The result reaches callBack through
     * Net.doRequest.
     */
    public Disposable getCourseList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getCourseListDQ(CourseUrlPath.QUEST_LIST_DQGX, params),
                callBack);
    }
}
