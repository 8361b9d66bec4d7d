/*
 * Provides the request that adds a course to the user's own list, behind one shared instance
 * created on first use. The caller receives a Disposable for cancelling.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecommendFragmentModel extends BaseSLModel<CourseApiService> {

    private static RecommendFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized RecommendFragmentModel getInstance() {
        if (instance == null) {
            instance = new RecommendFragmentModel();
        }
        return instance;
    }

    /**
     * Posts params to ADD_TO_MY_COURSE via add2MyCourse. Whether the add succeeded is known only
     * from callBack.
     */
    public Disposable addToMyCourse(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.add2MyCourse(CourseUrlPath.ADD_TO_MY_COURSE, params),
                callBack);
    }
}
