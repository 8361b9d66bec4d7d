/*
 * Serves a BaseSLActivity by sending play-credential, play-address, video-info, like and dislike
 * requests to VideoFragmentModel, registering each returned handle with addDisposable. Every
 * method builds one fresh map holding a single key: vid, id or newsId.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.model.VideoFragmentModel;

public class LittleVideoSearchResultActitivyPresenter extends BaseSLPresent<BaseSLActivity> {

    private VideoFragmentModel littleVideoActivityModel;

    public LittleVideoSearchResultActitivyPresenter(BaseSLActivity littleVideoFragment) {
        super(littleVideoFragment);
        littleVideoActivityModel = VideoFragmentModel.getInstance();
    }

    /**
     * 获取视频播放凭证
     */
    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(littleVideoActivityModel.getVideoAuth(tag, params.getParamsMap(), mView));
    }

    /**
     * The id goes in as a String under "id", while like and dislike put a Long under the same key.
     */
    public void getLittleVideoInfo(String tag, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(littleVideoActivityModel.getSingleLittleVideo(tag, params.getParamsMap(), mView));
    }

    public void like(String tag, Long id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(littleVideoActivityModel.like(tag, params.getParamsMap(), mView));
    }

    public void dislike(String tag, Long id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(littleVideoActivityModel.dislike(tag, params.getParamsMap(), mView));
    }

    public void getSingleLittleVideoPro(String tag, String id) {
        RequestParams params = new RequestParams();
        // This method keys its String id as "newsId" rather than "id", so the model method
        // receives only that key.
        params.put("newsId", id);
        addDisposable(littleVideoActivityModel.getSingleLittleVideoPro(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取视频播放地址
     */
    public void getVideoUrl(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        // Uses the same vid key as getVideoAuth; only the model method differs.
        addDisposable(littleVideoActivityModel.getVideoUrl(tag, params.getParamsMap(), mView));
    }

}
