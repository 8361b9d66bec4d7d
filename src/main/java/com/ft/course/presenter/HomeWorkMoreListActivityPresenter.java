/*
 * Pages through how-to homework entries for the more-list screen via its model.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.HomeWorkMoreListActivity;
import com.ft.course.model.HomeWorkMoreListActivityModel;

public class HomeWorkMoreListActivityPresenter extends BaseSLPresent<HomeWorkMoreListActivity> {
    private HomeWorkMoreListActivityModel model;

    public HomeWorkMoreListActivityPresenter(HomeWorkMoreListActivity v) {
        super(v);
        this.model = HomeWorkMoreListActivityModel.getInstance();
    }

    /**
     * Builds the same request as DoHomeworkActivityPresenter.getHow2Work: pageSize and pageNum,
     * sent to getHow2workBean.
     */
    public void getHow2Work(String url, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        addDisposable(model.getHow2workBean(url, params.getParamsMap(), mView));
    }
}
