/*
 * Sends NewsVideoDetailActivity's detail, play-credential, play-info and play-address requests to
 * DetailActivityModel, registering each returned handle with addDisposable. The three vid-keyed
 * methods build the same map and differ only in the model method they call.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.DetailActivityModel;
import com.ft.home.view.activity.NewsVideoDetailActivity;

public class VideoDetailActivityPresenter extends BaseSLPresent<NewsVideoDetailActivity> {

    private DetailActivityModel model;

    public VideoDetailActivityPresenter(NewsVideoDetailActivity baseActivity) {
        super(baseActivity);
        model = DetailActivityModel.getInstance();
    }

    public void queryDetailById(String tag, Long newsId) {
        RequestParams params = new RequestParams();
        // A null newsId leaves the map empty instead of putting a null value.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(model.queryDetailById(tag, params.paramsMap, mView));
    }

    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoAuth(tag, params.getParamsMap(), mView));
    }

    public void getVideoPlayInfos(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoPlayinfos(tag, params.getParamsMap(), mView));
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
        // Builds the same map as queryDetailById; only the model method differs.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(model.queryAndroidDetailById(tag, params.paramsMap, mView));
    }
}
