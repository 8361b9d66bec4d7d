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
public class CourseListRecentUpdateModel extends BaseSLModel<CourseApiService> {
    /**
     * Single shared instance, created on first use.
     */
    private static CourseListRecentUpdateModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so concurrent first calls create one instance only.
     */
    public synchronized static CourseListRecentUpdateModel getInstance() {
        if (instance == null) {
            instance = new CourseListRecentUpdateModel();
        }
        return instance;
    }

    /**
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     * 功能说明：　　　　　查询课程和活动列表 queryPageRefNewsByNewsId
     */
    public Disposable queryPageRefNewsByNewsId(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The path comes from CommonUrlPath, not CourseUrlPath.
        return Net.doRequest(tag, apiService.queryPageRefNewsByNewsId(CommonUrlPath.QUERY_PAGEREFNEWS_BYID,map), netCallBack);
    }

    /**
     * 查询课列表 querySubjectColumnByid
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     * 功能说明：　　　　课程列表请求
     */
    public Disposable querySubjectColumnByid(String tag, Map<String, Object> map, SLNetCallBack netCallBack) {
        // Same path as CourseFragmentModel.querySubjectColumnByid; parameter values may be
        // non-strings.
        return Net.doRequest(tag, apiService.querySubjectColumnByid(CourseUrlPath.QUERY_SUBJECTCOLUMN_BYIDS,map), netCallBack);
    }

    /**
     * 查询最近更新列表 queryCurricRecentUpdate
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     * 功能说明：　　　最近更新的请求方法
     */
    public Disposable queryCurricRecentUpdate(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Same path as CourseFragmentModel.queryCurricRecentUpdate.
        return Net.doRequest(tag, apiService.queryCurricRecentUpdate(CourseUrlPath.QUERY_PAGESUBJECT_RECENTUPDATE,map), netCallBack);
    }



}
