/*
 * Singleton request layer for creating and editing a course: it searches music, saves, deletes and
 * loads a course by id, each time building a CourseApiService call from a path constant and the
 * caller's map and passing it to Net.doRequest with the tag and callback.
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
public class CreateCourseActivityMode extends BaseSLModel<CourseApiService> {
    private static CreateCourseActivityMode instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public synchronized static CreateCourseActivityMode getInstance() {
        if (instance == null) {
            instance = new CreateCourseActivityMode();
        }
        return instance;
    }

    /**
     * @param tag　　　　　　　　　　　　　　　　　　标识
     * @param map　　　　　　　　　　　　　　　　　　参数
     * @param netCallBack　　　　　　　　　　　　　　回调
     * 功能说明：　　　　　搜索音乐
     */
    public Disposable getSong(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Song search is served by the getRecommendBean service call against
        // QUEST_DOWORK_CANCHOOSE.
        return Net.doRequest(tag, apiService.getRecommendBean(CourseUrlPath.QUEST_DOWORK_CANCHOOSE,map), netCallBack);
    }

    public Disposable saveCourse(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.saveCourse(CourseUrlPath.SAVE_COURSE,map), netCallBack);
    }

    /**
     * Shares the DELETE_COURSE path and deleteCourse service call with
     * DoHomeworkActivityModel.deleteCourse.
     */
    public Disposable deleteCourse(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.deleteCourse(CourseUrlPath.DELETE_COURSE,map), netCallBack);
    }

    public Disposable getCourseById(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Loads one course through getMyCourseById at QUEST_DOWORK_BYID using the parameters in
        // map.
        return Net.doRequest(tag, apiService.getMyCourseById(CourseUrlPath.QUEST_DOWORK_BYID,map), netCallBack);
    }
}
