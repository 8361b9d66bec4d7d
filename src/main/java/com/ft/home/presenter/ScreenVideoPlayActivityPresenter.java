/*
 * Sends ScreenVideoPlayActivity's detail, play-credential and play-address requests to
 * DetailActivityModel, registering each returned handle with addDisposable. Its detail queries
 * follow the same null-id rule as DetailActivityPresenter.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.DetailActivityModel;
import com.ft.home.view.activity.ScreenVideoPlayActivity;

public class ScreenVideoPlayActivityPresenter extends BaseSLPresent<ScreenVideoPlayActivity> {

    private DetailActivityModel model;

    public ScreenVideoPlayActivityPresenter(ScreenVideoPlayActivity baseActivity) {
        super(baseActivity);
        model = DetailActivityModel.getInstance();
    }

    public void queryDetailById(String tag, Long newsId) {
        RequestParams params = new RequestParams();
        // A null newsId sends an empty map instead of a null value.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(model.queryDetailById(tag, params.paramsMap, mView));
    }

    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        // getVideoAuth and getVideoUrl both send only vid and differ solely in the model method
        // they call.
        params.put("vid", vid);
        addDisposable(model.getVideoAuth(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取视频播放地址
     */
    public void getVideoUrl(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoUrl(tag, params.getParamsMap(), mView));
    }

    public void queryAndroidDetailById(String tag, Long newsId) {
        RequestParams params = new RequestParams();
        // Uses the same null-id handling as queryDetailById but routes to queryAndroidDetailById
        // on the model.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(model.queryAndroidDetailById(tag, params.paramsMap, mView));
    }

}
