/*
 * Loads a recommended course's details and the paid-video address for it, behind one shared
 * instance created lazily. The detail endpoint comes from CourseUrlPath and the video endpoint
 * from CommonUrlPath. Both methods return a Disposable that the caller can dispose.
 */
package com.ft.course.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecommendCourseDetailModel extends BaseSLModel<CourseApiService> {

    private static RecommendCourseDetailModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized RecommendCourseDetailModel getInstance() {
        if (instance == null) {
            instance = new RecommendCourseDetailModel();
        }
        return instance;
    }

    /**
     * 获取课程详情
     */
    public Disposable getRecommendCourseById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_RECOMMEND_COURSE_BYID. The course id must be included in params.
        return Net.doRequest(tag,
                apiService.getRecommendCourseById(CourseUrlPath.QUEST_RECOMMEND_COURSE_BYID, params),
                callBack);
    }

    //显示收费视频
    public Disposable getVideoUrl(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOURL, the same endpoint the other detail models use.
        return Net.doRequest(tag,
                apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params),
                callBack);
    }
}
