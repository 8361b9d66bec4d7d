/*
 * Singleton request layer with a single call that fetches the course schedule list for the four
 * seasons by posting the caller's parameters to QUEST_KECHENGBIAO_LIST through Net.doRequest.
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
public class ClassScheduleModel extends BaseSLModel<CourseApiService> {
    private static ClassScheduleModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Lazily builds one shared instance; later calls return the same object.
     */
    public synchronized static ClassScheduleModel getInstance() {
        if (instance == null) {
            instance = new ClassScheduleModel();
        }
        return instance;
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　　春夏秋冬四季的课程表列表
     */
    public Disposable queryCurriclumList(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Callers can dispose the returned Disposable to stop waiting for the reply.
        return Net.doRequest(tag, apiService.queryCurriclumList(CourseUrlPath.QUEST_KECHENGBIAO_LIST, map), netCallBack);
    }
}
