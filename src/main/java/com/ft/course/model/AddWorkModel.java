/*
 * Lazily created singleton that sends the add-practice request: addMyPractice pairs the
 * QUEST_ADDWORK path and the caller's parameters into a CourseApiService call and hands it to
 * Net.doRequest with the tag and callback.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/***数据请求层处理类**/
public class AddWorkModel extends BaseSLModel<CourseApiService> {
    private static AddWorkModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static AddWorkModel getInstance() {
        if (instance == null) {
            instance = new AddWorkModel();
        }
        return instance;
    }


    /**
     * 课程提交成功后，通知服务器联网新增数据
     *
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     * @return 回调接口
     */
    public Disposable addMyPractice(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The returned Disposable lets the caller cancel the request.
        return Net.doRequest(tag, apiService.addMyPractice(CourseUrlPath.QUEST_ADDWORK,map), netCallBack);
    }
}
