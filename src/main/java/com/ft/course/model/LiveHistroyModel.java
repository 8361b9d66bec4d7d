/*
 * Wraps the requests needed to replay a past live class: the paid-video check, on-demand play
 * info, the paid-video address and native details. One shared instance is created lazily. All four
 * methods use CommonUrlPath endpoints and return a Disposable that the caller can dispose.
 */
package com.ft.course.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LiveHistroyModel extends BaseSLModel<CourseApiService> {

    /**
     * Declared volatile, and also written only under getInstance's class lock.
     */
    private static volatile LiveHistroyModel sInstance;

    /**
     * Synchronized, so the null check and creation happen atomically and only one instance is ever
     * made.
     */
    public static synchronized LiveHistroyModel getInstance() {
        if (sInstance == null) {
            sInstance = new LiveHistroyModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }
    //是否是收费视频
    public Disposable getVideoAuth(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Shares POST_GET_VIDEOAUTH with the other detail models.
        return Net.doRequest(tag,
                apiService.getVideoPlayAuth(CommonUrlPath.POST_GET_VIDEOAUTH, params),
                callBack);
    }
    /**
     * 按需播放视频
     */
    public Disposable getVideoPlayinfos(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOPLAYINFOS via getVideoPlayInfos.
        return Net.doRequest(tag,
                apiService.getVideoPlayInfos(CommonUrlPath.POST_GET_VIDEOPLAYINFOS, params),
                callBack);
    }
    //显示收费视频
    public Disposable getVideoUrl(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_VIDEOURL.
        return Net.doRequest(tag,
                apiService.getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params),
                callBack);
    }

    /**
     * 查询原生课程细节详情
     */
    public Disposable queryAndroidDetailById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to POST_GET_ANDROIDNEWS via queryAndroidDetailById.
        return Net.doRequest(tag,
                apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, params),
                callBack);
    }

}
