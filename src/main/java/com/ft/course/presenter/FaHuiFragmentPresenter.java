/*
 * Requests a page of courses for the FaHui fragment by sending page size and page number through
 * its model with the view.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.FaHuiFragment;
import com.ft.course.model.FaHuiFragmentModel;

public class FaHuiFragmentPresenter extends BaseSLPresent<FaHuiFragment> {
    private FaHuiFragmentModel model;

    public FaHuiFragmentPresenter(FaHuiFragment v) {
        super(v);
        this.model = FaHuiFragmentModel.getInstance();
    }

    /**
     * The request map holds pageSize and pageNum only.
     */
    public void getCourseList(String url, int pageNum, int pageSize, String columnId) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        addDisposable(model.getCourseList(url, params.getParamsMap(), mView));
    }
}
