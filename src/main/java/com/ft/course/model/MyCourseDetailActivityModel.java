/*
 * Provides the single request that loads one of the user's courses by id, behind one shared
 * instance created lazily. The caller receives a Disposable for cancelling.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCourseDetailActivityModel extends BaseSLModel<CourseApiService> {

    private static MyCourseDetailActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized MyCourseDetailActivityModel getInstance() {
        if (instance == null) {
            instance = new MyCourseDetailActivityModel();
        }
        return instance;
    }

    /**
     * Posts params to QUEST_DOWORK_BYID via getMyCourseById. The id must be supplied in params.
     */
    public Disposable getCourseById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getMyCourseById(CourseUrlPath.QUEST_DOWORK_BYID, params),
                callBack);
    }


}
