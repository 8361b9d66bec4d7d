/*
 * Fetches the detail of one of the user's YiGui recitations through CourseApiService, from a
 * lazily created singleton.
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
 * 我的仪轨模型
 */
public class YiGuiMyWorkDetailModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static YiGuiMyWorkDetailModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public static synchronized YiGuiMyWorkDetailModel getInstance() {
        if (instance == null) {
            instance = new YiGuiMyWorkDetailModel();
        }
        return instance;
    }

    /**
     * 我的仪轨查看详情
     */
    public Disposable queryRecitationInfo(String TAG, Map<String, String> params,SLNetCallBack callback){
        // Uses POST_QUERY_MYRECITATION_BYID. YiGuiSysWorkDetailModel calls the same
        // queryRecitationInfo with a different path, so only the path tells the two requests
        // apart.
        return Net.doRequest(TAG,apiService.queryRecitationInfo(CourseUrlPath.POST_QUERY_MYRECITATION_BYID,params),callback);
    }
}
