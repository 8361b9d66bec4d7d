/*
 * Requests another user's list and adds or removes a like on it, each through CourseApiService
 * with a fixed path constant. All three request methods work the same way: they build the service
 * call from the path and the caller's parameters, pass it with the tag and callback to
 * Net.doRequest, and return that Disposable.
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
 * 查看别人修量
 */
public class SeeOtherXiuLiangModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static SeeOtherXiuLiangModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Lazily creates the instance under the class lock, so every later call returns that same
     * object.
     */
    public static synchronized SeeOtherXiuLiangModel getInstance() {
        if (instance == null) {
            instance = new SeeOtherXiuLiangModel();
        }
        return instance;
    }

    /**
     * 查看别人的修量
     */
    public Disposable seeElseList(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.seeElseList(CourseUrlPath.QUEST_SEEOTHERLIST,params),callback);
    }

    /**
     * 别人修量点赞
     */
    public Disposable addZan(String TAG, Map<String, String> params,SLNetCallBack callback){
        // Liking and unliking differ only in the service method and path; both send the caller's
        // params map as given.
        return Net.doRequest(TAG,apiService.AddZan(CourseUrlPath.QUEST_DIANZAN,params),callback);
    }

    /**
     * 别人修量取消点赞
     */
    public Disposable DeleteZan(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.DeleteZan(CourseUrlPath.QUEST_DELETEZAN,params),callback);
    }
}
