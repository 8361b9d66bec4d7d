/*
 * Wraps the network calls a course detail screen makes: paid-video authorisation, the paid-video
 * address, the attachment list and the native detail lookup. One shared instance is created on
 * first use. Each request method passes a fixed endpoint constant and the caller's parameter map
 * to the inherited apiService. It then hands the resulting call to Net.doRequest with the caller's
 * tag and callback, and returns the Disposable, which the caller can dispose to end the
 * subscription.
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

public class DoWorkDetailModel extends BaseSLModel<CourseApiService> {

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static DoWorkDetailModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized on the class so that two threads calling first at the same time cannot both see
     * null and build two instances.
     */
    public static synchronized DoWorkDetailModel getInstance() {
        if (instance == null) {
            instance = new DoWorkDetailModel();
        }
        return instance;
    }

    //是否是收费视频
    public Disposable getVideoAuth(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Uses CommonUrlPath rather than CourseUrlPath, so this endpoint is shared with models
        // outside the course package.
        return Net.doRequest(tag,
                apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, params),
                callBack);
    }

    //显示收费视频
    public Disposable getVideoUrl(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params),
                callBack);
    }
    /**
     * 获取附件
     */
    public Disposable queryNewsAttachList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // The attachment endpoint constant comes from CourseUrlPath, unlike the other three
        // requests here.
        return Net.doRequest(tag,
                apiService.queryNewsAttachList(CourseUrlPath.POST_GETT_FUJIAN, params),
                callBack);
    }
    /**
     * 查询原生课程细节详情
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, params),
                callBack);
    }
}
