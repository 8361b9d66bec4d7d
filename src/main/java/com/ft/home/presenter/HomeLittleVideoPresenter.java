/*
 * Builds the paged, column-coded feed request for LittleVideoListActivity and hands it to
 * VideoFragmentModel.getNewsByCode, registering the returned handle with addDisposable.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.VideoFragmentModel;
import com.ft.home.view.activity.LittleVideoListActivity;

public class HomeLittleVideoPresenter extends BaseSLPresent<LittleVideoListActivity> {

    private VideoFragmentModel homeIndexModel;

    public HomeLittleVideoPresenter(LittleVideoListActivity homeIndexFragment) {
        super(homeIndexFragment);
        homeIndexModel = VideoFragmentModel.getInstance();
    }

    /**
     * page and pageSize are sent as given, with no range check.
     */
    public void getHomeNews(String tag, int page, int pageSize, String code, String orders, String updateTime) {
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("colCode", code);
        if (!TextUtils.isEmpty(orders)) {
            params.put("orders", orders);
            // lastOrders is added only when orders is "1" and updateTime is non-empty. For
            // example, orders="1" with an empty updateTime sends orders alone.
            if ("1".equals(orders)) {
                if (!TextUtils.isEmpty(updateTime))
                    params.put("lastOrders", updateTime);
            }
        }
        addDisposable(homeIndexModel.getNewsByCode(tag, params.getParamsMap(), mView));
    }
}
