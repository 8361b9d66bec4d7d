/*
 * Singleton request layer behind the course page: each method pairs one path constant with the
 * matching CourseApiService method, wraps the call with Net.doRequest together with the caller's
 * tag and callback, and returns the Disposable. The calls cover category images, notices,
 * recommended and recently updated courses, subject columns, their added status for the user, and
 * catalog levels. Parameter maps are String-valued for most calls but Object-valued for the
 * subject-column, added-status and child-catalog queries, and the first-level catalog query takes
 * no parameters.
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
public class CourseFragmentModel extends BaseSLModel<CourseApiService> {
    private static CourseFragmentModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    public synchronized static CourseFragmentModel getInstance() {
        if (instance == null) {
            instance = new CourseFragmentModel();
        }
        return instance;
    }

    /**
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     *                    功能说明：　五育课程，品学课程，德育课程，文体课程的图片
     */
    public Disposable getPxgxImgs(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The method name differs from the service call it makes, getCourseImages.
        return Net.doRequest(tag, apiService.getCourseImages(CourseUrlPath.QUEST_IMGS_PXGX,map), netCallBack);
    }

    /**
     * Fetches the notice list from QUEST_COURSE_TONGZHI; like the other methods it reports results
     * only through netCallBack.
     */
    public Disposable getTongZhiList(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getTongZhiList(CourseUrlPath.QUEST_COURSE_TONGZHI,map), netCallBack);
    }

    /**
     * 查询推荐课程列表  queryCurricRecommend
     *
     * @param tag         标识
     * @param map         参数
     * @param netCallBack 回调
     */
    public Disposable queryCurricRecommend(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryCurricRecommend(CourseUrlPath.QUERY_CURRIC_RECOMMEND,map), netCallBack);
    }

    /**
     * Takes an Object-valued map, so values other than strings can be passed.
     */
    public Disposable querySubjectColumnByid(String tag, Map<String, Object> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.querySubjectColumnByid(CourseUrlPath.QUERY_SUBJECTCOLUMN_BYIDS,map), netCallBack);
    }

    public Disposable getRecommendCourse(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getRecommendCourse(CourseUrlPath.QUEST_LIST_RECOMMEMD_COURSE,map), netCallBack);
    }

    /**
     * Uses the same Object-valued map shape as querySubjectColumnByid.
     */
    public Disposable queryAddedStatusForUserBySubjectIds(String tag, Map<String, Object> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryAddedStatusForUserBySubjectIds(CourseUrlPath.QUERY_SUBJECTCOLUMN_ADDEDSTATUS,map), netCallBack);
    }

    /**
     * 获取最近更新
     */
    public Disposable queryCurricRecentUpdate(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryCurricRecentUpdate(CourseUrlPath.QUERY_PAGESUBJECT_RECENTUPDATE,map), netCallBack);
    }

    public Disposable queryChildCataLogList(String tag, Map<String, Object> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryChildCataLogList(CourseUrlPath.QUERY_CHILD_CATALOGLIST,map), netCallBack);
    }

    public Disposable queryFirstCurriCataLogList(String tag, SLNetCallBack netCallBack) {
        // No parameter map: the request is built from the QUERY_FIRSTCURRIC_CATALOGLIST path
        // alone.
        return Net.doRequest(tag, apiService.queryFirstCurriCataLogList(CourseUrlPath.QUERY_FIRSTCURRIC_CATALOGLIST), netCallBack);
    }
}
