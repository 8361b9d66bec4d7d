/*
 * Fetches study statistics through CourseApiService: the practice state, a paged practice list, a
 * count by practice type, and a sort of the user's practice courses. Each method pairs a fixed
 * CourseUrlPath constant with the caller's map in a service call and passes it to Net.doRequest
 * with the tag and callback.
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
 * 学修量model
 */
public class StudyCountModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static StudyCountModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still yield a single shared instance.
     */
    public static synchronized StudyCountModel getInstance() {
        if (instance == null) {
            instance = new StudyCountModel();
        }
        return instance;
    }

    /**
     * 课时明细数据列表
     */
    public Disposable queryMyPracticeState(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryMyPracticeState(CourseUrlPath.QUEST_GETPRACTICESTATE,params),callback);
    }

    /**
     * 学修量明细课时列表
     */
    public Disposable queryPageAcPractice(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryPageAcPractice(CourseUrlPath.QUEST_GETXIULIANGLIST,params),callback);
    }

    /**
     * 修量实践类型统计 修量 实践
     */
    public Disposable practiceCount(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.practiceCount(CourseUrlPath.QUEST_BAOSHU,params),callback);
    }

    /**
     * 学修量课程个数统计排序
     */
    public Disposable sortMyPractice(String TAG, Map<String, Object> map,SLNetCallBack callback){
        // Unlike the other three methods, this one takes a Map of String to Object, so the sort
        // request can carry values that are not strings.
        return Net.doRequest(TAG,apiService.sortMyPractice(CourseUrlPath.QUEST_SORTMYPRACTICE,map),callback);
    }
}
