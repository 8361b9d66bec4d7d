/*
 * Backs timed practice. It queries preset time options, a parent list by column code, a child list
 * by column id and play time, a background, a video play credential and a recommended list. Every
 * method forwards the caller's params with a fixed path to CourseApiService and returns the
 * Disposable from Net.doRequest, so each request can be disposed on its own. One shared instance
 * comes from getInstance.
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

/**
 * 定时修法
 */
public class TimePracticeModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static TimePracticeModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TimePracticeModel getInstance() {
        if (instance == null) {
            instance = new TimePracticeModel();
        }
        return instance;
    }

    /**
     * 查询预设时间选择列表
     */
    public Disposable queryRestTimeList(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryRestTimeList(CourseUrlPath.QUEST_LIST_TIME,params),callback);
    }

    /**
     * 查询父列表
     */
    public Disposable queryListByParentColCode(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryListByParentColCode(CourseUrlPath.QUEST_LIST_COLCODE,params),callback);
    }

    /**
     * 查询子列表
     */
    public Disposable queryListByColIdAndPlayTime(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryListByColIdAndPlayTime(CourseUrlPath.QUEST_LIST_SHIPIN,params),callback);
    }

    /**
     * 查询背景
     */
    public Disposable getBackground(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.getBackground(CourseUrlPath.QUEST_BG,params),callback);
    }

    /**
     * 查询视频的凭证
     */
    public Disposable getVideoAuth(String TAG, Map<String, String> params,SLNetCallBack callback){
        // This is the only path in the class taken from CommonUrlPath rather than CourseUrlPath.
        // The call still goes through CourseApiService.getVideoPlayAuth.
        return Net.doRequest(TAG,apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH,params),callback);
    }

    /**
     * 推荐
     */
    public Disposable queryList(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryList(CourseUrlPath.QUEST_LIST_SHIXIU,params),callback);
    }
}
