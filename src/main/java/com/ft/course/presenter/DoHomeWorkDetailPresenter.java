/*
 * Loads what a homework detail screen needs: the video auth and video URL for a vid, the
 * attachments of a work, and the work's detail. Each request goes through the work-detail model
 * with the view and is registered via addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.DoHomeWorkDetailActivity;
import com.ft.course.model.DoWorkDetailModel;

public class DoHomeWorkDetailPresenter extends BaseSLPresent<DoHomeWorkDetailActivity> {

    private DoWorkDetailModel doWorkDetailModel;

    public DoHomeWorkDetailPresenter(DoHomeWorkDetailActivity v) {
        super(v);
        this.doWorkDetailModel = DoWorkDetailModel.getInstance();
    }

    /**
     * 查询视频播放凭证
     */
    public void getVideoAuth(String url, String vid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid", vid);
        addDisposable(doWorkDetailModel.getVideoAuth(url, requestParams.getParamsMap(), mView));
    }
    /**
     * Sends the same vid key as getVideoAuth but calls the model's getVideoUrl.
     */
    public void getVideoUrl(String url, String vid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid", vid);
        addDisposable(doWorkDetailModel.getVideoUrl(url, requestParams.getParamsMap(), mView));
    }

    /**
     *  作品附件查询
     */
    public void queryNewsAttachList(String url, String newsId) {
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        addDisposable(doWorkDetailModel.queryNewsAttachList(url, params.getParamsMap(), mView));
    }

    public void queryAndroidDetailById(String url, String newsId) {
        RequestParams params = new RequestParams();

        // newsId is added only when it is not null, so a null id sends an empty map instead of a
        // null value, while an empty string is still sent.
        if (newsId != null){
            params.put("newsId", newsId);
        }
        addDisposable(doWorkDetailModel.queryAndroidDetailById(url, params.getParamsMap(), mView));
    }
}
