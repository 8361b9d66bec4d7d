/*
 * Asks the shared MoreGongXiuListModel for a column list for a MoreGongXiuListActivity and
 * registers the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.MoreGongXiuListActivity;
import com.ft.course.model.MoreGongXiuListModel;

public class MoreGongXiuListPresenter extends BaseSLPresent<MoreGongXiuListActivity> {

    private MoreGongXiuListModel chooseCourseModel = MoreGongXiuListModel.getInstance();

    public MoreGongXiuListPresenter(MoreGongXiuListActivity mView) {
        super(mView);
    }

    /**
     * 请求数据
     */
    public void queryMediColumnList(String tag) {
        // Nothing is put into params, so the model receives an empty map.
        RequestParams params = new RequestParams();
        addDisposable(chooseCourseModel.queryMediColumnList(tag,  params.getParamsMap(), mView));
    }



}
