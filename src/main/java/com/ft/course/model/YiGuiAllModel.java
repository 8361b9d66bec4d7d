/*
 * Fetches the full YiGui list through CommonApiService rather than CourseApiService, from a lazily
 * created singleton. queryYiGui takes no parameter map: only the tag and callback go with the
 * POST_QUERY_YIGUI_ALL request to Net.doRequest.
 */
package com.ft.course.model;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

/**
 * 仪轨列表
 */
public class YiGuiAllModel extends BaseSLModel<CommonApiService> {

    // 单例
    private static YiGuiAllModel instance;

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    /**
     * Synchronized so concurrent first calls create just one instance.
     */
    public static synchronized YiGuiAllModel getInstance() {
        if (instance == null) {
            instance = new YiGuiAllModel();
        }
        return instance;
    }

    /**
     * 仪轨全部列表
     */
    public Disposable queryYiGui(String TAG, SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.queryYiGui(CommonUrlPath.POST_QUERY_YIGUI_ALL),callback);
    }
}
