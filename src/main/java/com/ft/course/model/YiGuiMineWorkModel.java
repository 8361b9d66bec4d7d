/*
 * Lists, deletes and reorders the user's own YiGui recitations through CourseApiService, using the
 * same service methods and paths as YiGuiDoHomeworkModel. Each method forwards the caller's map
 * and a fixed path to Net.doRequest and returns the Disposable, on an instance lazily made by
 * getInstance.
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
 * 我的仪轨
 */
public class YiGuiMineWorkModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static YiGuiMineWorkModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized YiGuiMineWorkModel getInstance() {
        if (instance == null) {
            instance = new YiGuiMineWorkModel();
        }
        return instance;
    }

    /**
     * 我的仪轨
     */
    public Disposable queryMyRecitation(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryMyRecitation(CourseUrlPath.POST_QUERY_MYRECITATION,params),callback);
    }

    /**
     * 删除仪轨（我的仪轨）
     */
    public Disposable removeRecitationById(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.removeRecitationById(CourseUrlPath.POST_REMOVERECITATIOBYID,params),callback);
    }

    /**
     * 仪轨排序（我的仪轨）
     */
    public Disposable sortMyRecitatio(String TAG, Map<String, Object> map,SLNetCallBack callback){
        // Takes an Object-valued map, so the sort request can carry values that are not strings.
        return Net.doRequest(TAG,apiService.sortMyRecitatio(CourseUrlPath.POST_SORTRECITATIO,map),callback);
    }
}
