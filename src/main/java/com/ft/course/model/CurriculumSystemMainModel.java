/*
 * Singleton request layer for the curriculum list screen: it fetches the course list with or
 * without attachments and the grade and subject filter options. Each call passes a CourseUrlPath
 * constant and the caller's map to a CourseApiService call wrapped by Net.doRequest.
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
public class CurriculumSystemMainModel extends BaseSLModel<CourseApiService> {
    private static CurriculumSystemMainModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so the instance check and creation happen as one step.
     */
    public synchronized static CurriculumSystemMainModel getInstance() {
        if (instance == null) {
            instance = new CurriculumSystemMainModel();
        }
        return instance;
    }

    /**
     * 查询课程列表
     */
    public Disposable queryCurriculumSystemMainList(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryCurriculumSystemMainList(CourseUrlPath.QUEST_LIST_CURRICULUM_SYSTEM_MAIN,map), netCallBack);
    }


    /**
     * 请求年级学科等信息的筛选项
     */
    public Disposable queryLessonFromTo(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Filter options are fetched separately from the list itself.
        return Net.doRequest(tag, apiService.queryLessonFromTo(CourseUrlPath.QUEST_LIST_CURRICULUM_SHAIXUAN,map), netCallBack);
    }

    /**
     * 查询课程列表(不显示附件)
     */
    public Disposable queryCurriculumSystemMainListNoAttach(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The no-attachment variant has its own path, QUEST_LIST_CURRICULUM_SYSTEM_MAIN_NOATTACH,
        // and its own service method.
        return Net.doRequest(tag, apiService.queryCurriculumSystemMainListNoAttach(CourseUrlPath.QUEST_LIST_CURRICULUM_SYSTEM_MAIN_NOATTACH,map), netCallBack);
    }

}
