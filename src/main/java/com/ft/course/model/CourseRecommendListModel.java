/*
 * Singleton request layer for the recommended course list: one method queries news-linked courses
 * and activities using a path from CommonUrlPath, the other queries subject columns using a
 * CourseUrlPath path, and both go through Net.doRequest with the caller's tag and callback.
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

/***数据请求层处理类**/
public class CourseRecommendListModel extends BaseSLModel<CourseApiService> {
    private static CourseRecommendListModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized lazy creation keeps a single shared instance across callers.
     */
    public synchronized static CourseRecommendListModel getInstance() {
        if (instance == null) {
            instance = new CourseRecommendListModel();
        }
        return instance;
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　　　查询课程和活动列表 queryPageRefNewsByNewsId
     */
    public Disposable queryPageRefNewsByNewsId(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The path constant comes from the common module rather than the course module.
        return Net.doRequest(tag, apiService.queryPageRefNewsByNewsId(CommonUrlPath.QUERY_PAGEREFNEWS_BYID,map), netCallBack);
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　　课程列表请求
     */
    public Disposable querySubjectColumnByid(String tag, Map<String, Object> map, SLNetCallBack netCallBack) {
        // Parameters are Object-valued here, while queryPageRefNewsByNewsId takes String values.
        return Net.doRequest(tag, apiService.querySubjectColumnByid(CourseUrlPath.QUERY_SUBJECTCOLUMN_BYIDS,map), netCallBack);
    }
}
