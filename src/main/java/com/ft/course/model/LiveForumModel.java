/*
 * Wraps the requests a live-class screen makes: the live user and token, the online member count,
 * course details, upcoming-course details, posting a comment, and the viewing-permission check.
 * One shared instance is created lazily. Five methods post the caller's map to fixed CourseUrlPath
 * endpoints. getLiveCurrilumInfo is the exception: it builds a full static JSON address from the
 * curriculum id and the current time, and sends no parameter map.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.common.utils.CalendarUtil;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LiveForumModel extends BaseSLModel<CourseApiService> {
    /**
     * Set only inside the synchronized getInstance.
     */
    private static LiveForumModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized LiveForumModel getInstance() {
        if (instance == null) {
            instance = new LiveForumModel();
        }
        return instance;
    }

    /**
     * 获取直播用户信息
     */

    public Disposable getLiveUser(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUERY_LIVE_TOKEN. The reply goes to callBack through Net.doRequest.
        return Net.doRequest(tag,
                apiService.getLiveUser(CourseUrlPath.QUERY_LIVE_TOKEN, params),
                callBack);
    }

    /**
     * 获取直播在线人数
     */
    public Disposable getLiveMembers(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUERY_LIVE_MEMBERNUMS.
        return Net.doRequest(tag,
                apiService.getLiveMembers(CourseUrlPath.QUERY_LIVE_MEMBERNUMS, params),
                callBack);
    }

    /**
     * 获取直播课程的详细信息
     */
    public Disposable getLiveCurrilumInfo(String tag, String curriculumId, SLNetCallBack callBack) {
        // Builds the address by concatenation: a fixed prefix, then curriculumId, then
        // ".json?time=", then CalendarUtil.getCurrentDateYYMMDDHHMM(). For example, id "42" yields
        // a path ending "/42.json?time=" followed by the time string. A null id becomes the text
        // "null", following Java string concatenation.
        return Net.doRequest(tag,
                apiService.getLiveCurrilumInfo("http://oss.media-host.example/staticize/live/curriculums/" + curriculumId + ".json?time=" + CalendarUtil.getCurrentDateYYMMDDHHMM()),
                callBack);
    }

    /**
     * 获取直播预告课程信息
     */
    public Disposable getLivePrepareCurrilumInfo(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Upcoming courses go through QUERY_LIVEPREPARE_COURSE_DETAIL with a parameter map, unlike
        // getLiveCurrilumInfo's direct static address.
        return Net.doRequest(tag,
                apiService.getLivePrepareCurrilumInfo(CourseUrlPath.QUERY_LIVEPREPARE_COURSE_DETAIL, params),
                callBack);
    }

    /**
     * 发送直播评论
     */
    public Disposable sendMessage(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts the comment payload in params to SEND_LIVE_MESSAGE. The send succeeds or fails
        // only as reported through callBack.
        return Net.doRequest(tag,
                apiService.sendMessage(CourseUrlPath.SEND_LIVE_MESSAGE, params),
                callBack);
    }

    /**
     * 是否允许观看当前直播课
     */
    public Disposable isLiveBanIn(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_ISLIVE_BANIM via isLiveBanIn. The allow-or-deny answer comes back
        // through callBack.
        return Net.doRequest(tag,
                apiService.isLiveBanIn(CourseUrlPath.POST_ISLIVE_BANIM, params),
                callBack);
    }

}
