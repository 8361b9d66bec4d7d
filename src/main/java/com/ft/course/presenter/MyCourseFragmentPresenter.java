/*
 * Requests one page of courses for a CourseMineFragment through the shared MyCourseFragmentModel
 * and registers the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.CourseMineFragment;
import com.ft.course.model.MyCourseFragmentModel;

public class MyCourseFragmentPresenter extends BaseSLPresent<CourseMineFragment> {

    private MyCourseFragmentModel model = MyCourseFragmentModel.getInstance();

    public MyCourseFragmentPresenter(CourseMineFragment mView) {
        super(mView);
    }

    public void getMyCourse(String tag, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // pageNum and pageSize are forwarded unchanged; no bounds are checked here.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(model.getMyCourse(tag, params.getParamsMap(), mView));
    }

}
