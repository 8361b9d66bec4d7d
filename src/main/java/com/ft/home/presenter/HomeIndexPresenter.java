/*
 * Builds paged news-feed requests for HomeIndexFragment, plus a live-list request, and passes each
 * parameter map to HomeIndexModel, registering the returned handle with addDisposable. getHomeNews
 * and getHomeNewsRecommend build identical maps and differ only in which model method receives
 * them.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.HomeIndexModel;
import com.ft.home.view.fragment.HomeIndexFragment;

public class HomeIndexPresenter extends BaseSLPresent<HomeIndexFragment> {

    private HomeIndexModel homeIndexModel;

    public HomeIndexPresenter(HomeIndexFragment homeIndexFragment) {
        super(homeIndexFragment);
        homeIndexModel = HomeIndexModel.getInstance();
    }

    /**
     * Feed paging: orders is sent only when non-empty, and lastOrders only when orders is exactly
     * "1" and updateTime is non-empty. For example, orders="1" with updateTime="t" yields five
     * keys, while orders="2" ignores updateTime and yields four.
     */
    public void getHomeNews(String tag, int page, int pageSize, String code, String orders, String updateTime) {
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("colCode", code);
        if (!TextUtils.isEmpty(orders)) {
            params.put("orders", orders);
            if ("1".equals(orders)) {
                if (!TextUtils.isEmpty(updateTime))
                    params.put("lastOrders", updateTime);
            }
        }
        addDisposable(homeIndexModel.getNewsByCode(tag, params.getParamsMap(), mView));
    }

    //推荐流
    public void getHomeNewsRecommend(String tag, int page, int pageSize, String code, String orders, String updateTime) {
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("colCode", code);
        if (!TextUtils.isEmpty(orders)) {
            params.put("orders", orders);
            if ("1".equals(orders)) {
                if (!TextUtils.isEmpty(updateTime))
                    params.put("lastOrders", updateTime);
            }
        }
        addDisposable(homeIndexModel.getNewsByCodeRecommend(tag, params.getParamsMap(), mView));
    }

    public void getLiveList(String tag) {
        RequestParams params = new RequestParams();
        // playStatus is fixed at 2, so the caller cannot choose it.
        params.put("playStatus", 2);
        addDisposable(homeIndexModel.getLiveList(tag, params.getParamsMap(), mView));
    }
}
