/*
 * Loads the plan-list tree for a course by its id through CourseApiService, from a lazily created
 * singleton. querySubjetById sends the caller's params to the QUEST_QUERY_SUBJECT_BYID path via
 * Net.doRequest and returns the Disposable for that request.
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
 * 课程主页model
 */
public class SystemMainActivityModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static SystemMainActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized lazy creation: only the first call constructs the instance.
     */
    public static synchronized SystemMainActivityModel getInstance() {
        if (instance == null) {
            instance = new SystemMainActivityModel();
        }
        return instance;
    }

    /**
     * 根据课程id查计划列表树
     */
    public Disposable querySubjetById(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.querySubjetById(CourseUrlPath.QUEST_QUERY_SUBJECT_BYID,params),callback);
    }
}
