/*
 * Wraps the single request that lists the courses a user can choose, behind one shared instance
 * created lazily.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DoworkChooseCourseActivityModel extends BaseSLModel<CourseApiService> {

    private static DoworkChooseCourseActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls still produce exactly one instance.
     */
    public static synchronized DoworkChooseCourseActivityModel getInstance() {
        if (instance == null) {
            instance = new DoworkChooseCourseActivityModel();
        }
        return instance;
    }

    /**
     * Sends params to QUEST_DOWORK_CANCHOOSE through apiService.getRecommendBean. It returns
     * Net.doRequest's Disposable so the caller can cancel the subscription.
     */
    public Disposable getSong(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getRecommendBean(CourseUrlPath.QUEST_DOWORK_CANCHOOSE, params),
                callBack);
    }
}
