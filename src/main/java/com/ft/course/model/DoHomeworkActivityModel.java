package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/***数据请求层处理类**/
public class DoHomeworkActivityModel extends BaseSLModel<CourseApiService> {
    /**
     * Single shared instance, created on first use.
     */
    private static DoHomeworkActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so only one instance is ever created.
     */
    public synchronized static DoHomeworkActivityModel getInstance() {
        if (instance == null) {
            instance = new DoHomeworkActivityModel();
        }
        return instance;
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　如何做作业的请求方法
     */
    public Disposable getHow2workBean(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Uses the getHow2WorkList service call with the QUEST_LIST_HOW2WORK path.
        return Net.doRequest(tag, apiService.getHow2WorkList(CourseUrlPath.QUEST_LIST_HOW2WORK,map), netCallBack);
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　阅后感悟的请求方法
     */
    public Disposable getDoWorkYhgy(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Reflections query; the map is sent as the request parameters.
        return Net.doRequest(tag, apiService.getDoWorkYhgy(CourseUrlPath.QUEST_YHGY,map), netCallBack);
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　推荐歌曲的请求方法
     */
    public Disposable getDoWorkRecommendSong(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Recommended songs, through a path separate from the user's own list.
        return Net.doRequest(tag, apiService.getDoWorkRecommendSong(CourseUrlPath.QUEST_DOWORK_RECOMMENDSONG,map), netCallBack);
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　"我的课程"中我的课程请求方法
     */
    public Disposable getDoWorkMySong(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The user's own list, through the QUEST_DOWORK_MYSONG path.
        return Net.doRequest(tag, apiService.getDoWorkMySong(CourseUrlPath.QUEST_DOWORK_MYSONG,map), netCallBack);
    }
    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　　删除课程
     */
    public Disposable deleteCourse(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Same DELETE_COURSE path as CreateCourseActivityMode.deleteCourse.
        return Net.doRequest(tag, apiService.deleteCourse(CourseUrlPath.DELETE_COURSE,map), netCallBack);
    }
}
