/*
 * Loads the recommended YiGui list for the YiGui home page through CommonApiService, from a lazily
 * created singleton.
 */
package com.ft.course.model;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

/**
 * 仪轨 推荐
 */
public class YiGuiRecommendModel extends BaseSLModel<CommonApiService> {

    // 单例
    private static YiGuiRecommendModel instance;

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    public static synchronized YiGuiRecommendModel getInstance() {
        if (instance == null) {
            instance = new YiGuiRecommendModel();
        }
        return instance;
    }

    /**
     * 仪轨首页推荐列表
     */
    public Disposable queryYiGui(String TAG, SLNetCallBack callback){
        // Makes the same service call as YiGuiAllModel.queryYiGui; only the path constant,
        // POST_QUERY_YIGUI_RECOMMEND, differs, and no parameter map is sent.
        return Net.doRequest(TAG,apiService.queryYiGui(CommonUrlPath.POST_QUERY_YIGUI_RECOMMEND),callback);
    }
}
