/*
 * Asks the singleton list model for a user's home list, sending a fresh RequestParams map with
 * nothing added and the activity as the result receiver; the returned handle is registered through
 * addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.YiGuiListActivity;
import com.ft.course.model.YiGuiListModel;

public class YiGuiListPresenter extends BaseSLPresent<YiGuiListActivity> {

    private YiGuiListModel model;

    public YiGuiListPresenter(YiGuiListActivity mView) {
        super(mView);
        this.model = YiGuiListModel.getInstance();
    }

    public void queryYiGuiPageHomeList(String userId) {
        RequestParams params = new RequestParams();
        addDisposable(model.queryYiGuiPageHomeList
                (userId, params.paramsMap, mView));
    }
}
