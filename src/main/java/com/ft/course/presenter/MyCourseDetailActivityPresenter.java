/*
 * Loads one course by id for a MyCourseDetailActivity through the shared
 * MyCourseDetailActivityModel, registering the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.MyCourseDetailActivity;
import com.ft.course.model.MyCourseDetailActivityModel;

public class MyCourseDetailActivityPresenter extends BaseSLPresent<MyCourseDetailActivity> {

    private MyCourseDetailActivityModel model = MyCourseDetailActivityModel.getInstance();

    public MyCourseDetailActivityPresenter(MyCourseDetailActivity mView) {
        super(mView);
    }

    public void getCourseById(String tag, Long id) {
        RequestParams params = new RequestParams();
        // id is unboxed here, so callers must pass a non-null Long; otherwise a
        // NullPointerException is thrown before any request is made.
        params.put("id", id.longValue());
        addDisposable(model.getCourseById(tag, params.getParamsMap(), mView));
    }

}
