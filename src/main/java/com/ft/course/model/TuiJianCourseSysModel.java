/*
 * Manages the recommended-course and my-course lists through CourseApiService. It adds a course to
 * the user's list, loads the recommended courses and the user's courses, and checks which
 * recommended subjects are already added. Each call pairs a fixed CourseUrlPath constant with the
 * caller's map and runs it through Net.doRequest, returning the Disposable.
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
 * 推荐课程 + 我的课
 */
public class TuiJianCourseSysModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static TuiJianCourseSysModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized lazy creation keeps a single shared instance.
     */
    public static synchronized TuiJianCourseSysModel getInstance() {
        if (instance == null) {
            instance = new TuiJianCourseSysModel();
        }
        return instance;
    }

    /**
     * 添加到我的课
     */
    public Disposable addToMyCourse(String TAG, Map<String,String> map,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.add2MyCourse(CourseUrlPath.ADD_TO_MY_COURSE,map),callback);
    }

    /**
     * 推荐课程列表
     */
    public Disposable getRecommendCourse(String TAG, Map<String,String> map,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.getCourseSys(CourseUrlPath.QUEST_LIST_BYSERIESID,map),callback);
    }

    /**
     * 我的课列表
     */
    public Disposable getMyCourse(String TAG, Map<String,String> map,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.getMyCourse(CourseUrlPath.QUEST_LIST_MY_COURSE,map),callback);
    }

    /**
     * 获取推荐课程是否被添加
     */
    public Disposable queryAddedStatusForUserBySubjectIds(String TAG, Map<String,Object> map,SLNetCallBack callback){
        // Takes a Map of String to Object rather than a Map of strings, so values other than
        // strings can be sent with the added-status query.
        return Net.doRequest(TAG,apiService.queryAddedStatusForUserBySubjectIds(CourseUrlPath.QUERY_SUBJECTCOLUMN_ADDEDSTATUS,map),callback);
    }
}
