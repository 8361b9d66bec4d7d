/*
 * Singleton request layer for the course detail screen: it fetches attachments, the course list,
 * course content, and a course by id with or without attachments. It also fetches the video URL,
 * playback authorization and play info for hosted video. Each method pairs a path constant, from
 * either CourseUrlPath or CommonUrlPath, with the matching CourseApiService call and hands it to
 * Net.doRequest along with the tag and callback.
 */
package com.ft.course.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/***数据请求层处理类**/
public class CurriculumSysDetailModel extends BaseSLModel<CourseApiService> {
    private static CurriculumSysDetailModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Lazily creates the shared instance under the class lock.
     */
    public synchronized static CurriculumSysDetailModel getInstance() {
        if (instance == null) {
            instance = new CurriculumSysDetailModel();
        }
        return instance;
    }

    /**
     * 附件
     */
    public Disposable queryNewsAttachList(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Attachments come from the queryNewsAttachList1 service call at POST_GETT_FUJIAN.
        return Net.doRequest(tag, apiService.queryNewsAttachList1(CourseUrlPath.POST_GETT_FUJIAN,map), netCallBack);
    }


    /**
     * 查询课程列表
     */
    public Disposable queryCurriculumSystemMainList(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Same path and service call as CurriculumSystemMainModel.queryCurriculumSystemMainList.
        return Net.doRequest(tag, apiService.queryCurriculumSystemMainList(CourseUrlPath.QUEST_LIST_CURRICULUM_SYSTEM_MAIN,map), netCallBack);
    }


    /**
     * 查询课程下的内容
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS,map), netCallBack);
    }

    /**
     * 通过课程ID获取课程
     */
    public Disposable queryAndroidCourseById(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Course lookup by id uses a CourseUrlPath path, whereas the attachment-including variant
        // below uses CommonUrlPath.
        return Net.doRequest(tag, apiService.queryAndroidCourseById(CourseUrlPath.POST_GETT_COURSEBYID_NEW,map), netCallBack);
    }

    /**
     * 通过课程ID获取课程(包含附件)
     */
    public Disposable queryNewsAndAttachs(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.queryNewsAndAttachs(CommonUrlPath.POST_GETT_NEWSANDATTACHES,map), netCallBack);
    }

    /**
     * 获取视频云视频地址
     */
    public Disposable getVideoUrl(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // The three video calls use CommonUrlPath paths; each result reaches the caller only
        // through netCallBack.
        return Net.doRequest(tag, apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL,map), netCallBack);
    }

    /**
     * 获取视频云视频鉴权参数
     */
    public Disposable getVideoAuth(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        // Named getVideoAuth here but calls the getVideoPlayAuth service method.
        return Net.doRequest(tag, apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH,map), netCallBack);
    }

    /**
     * 获取播放信息
     */
    public Disposable getVideoPlayinfos(String tag, Map<String, String> map, SLNetCallBack netCallBack) {
        return Net.doRequest(tag, apiService.getVideoPlayInfos(CommonUrlPath.POST_GET_VIDEOPLAYINFOS,map), netCallBack);
    }


}
