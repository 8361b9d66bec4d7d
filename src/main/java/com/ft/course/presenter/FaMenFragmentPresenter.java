/*
 * Requests a page of courses in a given column for the FaMen fragment through its model with the
 * view.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.FaMenFragment;
import com.ft.course.model.FaMenFragmentModel;

public class FaMenFragmentPresenter extends BaseSLPresent<FaMenFragment> {
    private FaMenFragmentModel model;

    public FaMenFragmentPresenter(FaMenFragment v) {
        super(v);
        this.model = FaMenFragmentModel.getInstance();
    }

    public void getCourseList(String url, int pageNum, int pageSize, String columnId) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // columnId is sent here alongside the page pair, unlike in the DuanQi and FaHui
        // presenters.
        params.put("columnId", columnId);
        addDisposable(model.getCourseList(url, params.getParamsMap(), mView));
    }
}
