/*
 * Turns the activity's page arguments into request parameters and asks the shared model for that
 * page, with the activity itself as the callback. Each request's Disposable goes through
 * addDisposable so the base presenter can track it.
 */
package com.ft.common.weidght.commonview.activity;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class CommonSpecialSubjectPresenter extends BaseSLPresent<CommonSpecialSubjectActivity> {
    private CommonSpecialSubjectModel model;

    public CommonSpecialSubjectPresenter(CommonSpecialSubjectActivity view) {
        super(view);
        model = CommonSpecialSubjectModel.getInstance();
    }

    public void queryPageRefNewsByNewsId(String tag, int pageNum, int pageSize, String id) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("id", id);
        addDisposable(model.queryPageRefNewsByNewsId(tag, params.paramsMap, mView));
    }
}
