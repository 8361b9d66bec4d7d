/*
 * Sends LittleVideoActivity's feed, like, dislike and play-credential requests to
 * VideoFragmentModel, each as a freshly built parameter map, and registers every returned handle
 * with addDisposable. No state is kept between calls apart from the model reference.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.VideoFragmentModel;
import com.ft.home.view.activity.LittleVideoActivity;

public class LittleVideoActivityPresenter extends BaseSLPresent<LittleVideoActivity> {

    private VideoFragmentModel littleVideoActivityModel;

    public LittleVideoActivityPresenter(LittleVideoActivity littleVideoFragment) {
        super(littleVideoFragment);
        littleVideoActivityModel = VideoFragmentModel.getInstance();
    }

    /**
     * Unlike the other feed presenters, this one always sends orders, even when null or empty, and
     * never adds a lastOrders key.
     */
    public void getHomeNews(String tag, int page, int pageSize, String code, String orders) {
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("colCode", code);
        params.put("orders", orders);
        addDisposable(littleVideoActivityModel.getNewsByCode(tag, params.getParamsMap(), mView));
    }

    public void like(String tag, Long id) {
        RequestParams params = new RequestParams();
        // like and dislike send the same single id key and differ only in the model method they
        // call.
        params.put("id", id);
        addDisposable(littleVideoActivityModel.like(tag, params.getParamsMap(), mView));
    }

    public void dislike(String tag, Long id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(littleVideoActivityModel.dislike(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取视频播放凭证
     */
    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(littleVideoActivityModel.getVideoAuth(tag, params.getParamsMap(), mView));
    }

}
