/*
 * Loads the full YiGui list for choosing one while doing homework, from a lazily created
 * singleton.
 */
package com.ft.course.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;

import io.reactivex.disposables.Disposable;

/**
 * 选择仪轨
 */
public class YiGuiHomeworkChooseYiguiModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static YiGuiHomeworkChooseYiguiModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public static synchronized YiGuiHomeworkChooseYiguiModel getInstance() {
        if (instance == null) {
            instance = new YiGuiHomeworkChooseYiguiModel();
        }
        return instance;
    }

    /**
     * 全部列表
     */
    public Disposable querySysRecitation(String TAG, SLNetCallBack callback){
        // Calls CourseApiService.querySysRecitation but with CommonUrlPath.POST_QUERY_YIGUI_ALL,
        // the path YiGuiAllModel uses. YiGuiDoHomeworkModel pairs this same method with
        // POST_QUERY_LISTSYSRECITATION instead.
        return Net.doRequest(TAG,apiService.querySysRecitation(CommonUrlPath.POST_QUERY_YIGUI_ALL),callback);
    }
}
