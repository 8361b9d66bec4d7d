/*
 * Serves VideoFragment with the paged feed plus per-video like, dislike, play-credential and
 * play-address requests. All are sent to VideoFragmentModel, with each returned handle registered
 * through addDisposable. getHomeNews builds the same map as HomeIndexPresenter.getHomeNews.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.VideoFragmentModel;
import com.ft.home.view.fragment.VideoFragment;

public class VideoFragmentPresenter extends BaseSLPresent<VideoFragment> {

    private VideoFragmentModel homeIndexModel;

    public VideoFragmentPresenter(VideoFragment homeIndexFragment) {
        super(homeIndexFragment);
        homeIndexModel = VideoFragmentModel.getInstance();
    }

    public void getHomeNews(String tag, int page, int pageSize, String code, String orders, String updateTime) {
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("colCode", code);
        // orders is skipped when null or empty. When orders is "1", a non-empty updateTime is also
        // sent as lastOrders; for example, orders="1" with updateTime="x" gives pageNum, pageSize,
        // colCode, orders and lastOrders.
        if (!TextUtils.isEmpty(orders)) {
            params.put("orders", orders);
            if ("1".equals(orders)) {
                if (!TextUtils.isEmpty(updateTime))
                    params.put("lastOrders", updateTime);
            }
        }
        addDisposable(homeIndexModel.getNewsByCode(tag, params.getParamsMap(), mView));
    }

    public void like(String tag, Long id) {
        RequestParams params = new RequestParams();
        // like and dislike put the Long id under "id" without a check, so a null id is still put.
        params.put("id", id);
        addDisposable(homeIndexModel.like(tag, params.getParamsMap(), mView));
    }

    public void dislike(String tag, Long id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(homeIndexModel.dislike(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取视频播放凭证
     */
    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(homeIndexModel.getVideoAuth(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取视频播放地址
     */
    public void getVideoUrl(String tag, String vid) {
        RequestParams params = new RequestParams();
        // Builds the same vid map as getVideoAuth but sends it to getVideoUrl instead.
        params.put("vid", vid);
        addDisposable(homeIndexModel.getVideoUrl(tag, params.getParamsMap(), mView));
    }

}
