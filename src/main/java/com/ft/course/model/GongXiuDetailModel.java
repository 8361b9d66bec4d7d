/*
 * Gathers the requests a detail screen needs for paid video, attachments, child items and native
 * details. One shared instance is created on first use. Each method pairs a fixed endpoint with
 * the caller's parameter map, sends it through Net.doRequest with the caller's tag and callback,
 * and returns the Disposable for cancellation. The video endpoints and the native-detail endpoint
 * come from CommonUrlPath. The attachment and child-item endpoints come from CourseUrlPath.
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

public class GongXiuDetailModel extends BaseSLModel<CourseApiService> {

    private static GongXiuDetailModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized on the class, so two threads calling first at once cannot each build an
     * instance.
     */
    public static synchronized GongXiuDetailModel getInstance() {
        if (instance == null) {
            instance = new GongXiuDetailModel();
        }
        return instance;
    }

    //是否是收费视频
    public Disposable getVideoAuth(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOAUTH. Callers typically make this check before requesting
        // the playable address.
        return Net.doRequest(tag,
                apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, params),
                callBack);
    }


    //显示收费视频
    public Disposable getVideoUrl(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOURL. The same endpoint is used by DoWorkDetailModel,
        // LiveHistroyModel and RecommendCourseDetailModel.
        return Net.doRequest(tag,
                apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params),
                callBack);
    }


    /**
     * 获取附件
     */
    public Disposable queryNewsAttachList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Shares POST_GETT_FUJIAN with DoWorkDetailModel.queryNewsAttachList.
        return Net.doRequest(tag,
                apiService.queryNewsAttachList(CourseUrlPath.POST_GETT_FUJIAN, params),
                callBack);
    }


    /**
     * 获取报属课
     */
    public Disposable queryTogetChilds(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GETT_ZICONTENT via queryTogetChilds. This request appears only in
        // this model.
        return Net.doRequest(tag,
                apiService.queryTogetChilds(CourseUrlPath.POST_GETT_ZICONTENT, params),
                callBack);
    }

    /**
     * 查询android课程细节详情
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_ANDROIDNEWS, the endpoint shared with the other detail models.
        return Net.doRequest(tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, params),
                callBack);
    }

    /**
     * 按需播放视频
     */
    public Disposable getVideoPlayinfos(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOPLAYINFOS through getVideoPlayInfos; the method name here
        // has different capitalisation.
        return Net.doRequest(tag,
                apiService.getVideoPlayInfos(CommonUrlPath.POST_GET_VIDEOPLAYINFOS, params),
                callBack);
    }
}
