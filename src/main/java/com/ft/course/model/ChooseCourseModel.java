/*
 * Singleton request layer for system homework: one method fetches a paged list of system work and
 * the other adds one, each building a CourseApiService call from a path constant and the caller's
 * parameter map and passing it to Net.doRequest.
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
public class ChooseCourseModel extends BaseSLModel<CourseApiService> {
    private static ChooseCourseModel instance;

    /**
     * Supplies the service interface type the base model works with; apiService used below is of
     * this type.
     */
    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public synchronized static ChooseCourseModel getInstance() {
        if (instance == null) {
            instance = new ChooseCourseModel();
        }
        return instance;
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　获取系统作业的列表数据
     */
    public Disposable queryPageSysWork(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryPageSysWork(CourseUrlPath.QUEST_GETSYSWORKLIST,map), netCallBack);//获取系统作业的列表数据

    }
    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　添加系统作业
     */
    public Disposable addSysWork(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Results come back through netCallBack under the given tag, not through the return value.
        return Net.doRequest(tag, apiService.addSysWork(CourseUrlPath.QUEST_ADDSYSWORK,map), netCallBack);//添加系统作业
    }
}
