/*
 * Sends a request to add a practice entry: the title and description are packed into request
 * parameters and passed, together with the URL and the view, to the add-work model.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.AddWorkActivity;
import com.ft.course.model.AddWorkModel;

public class AddWorkPresenter extends BaseSLPresent<AddWorkActivity> {
    private AddWorkModel addWorkModel;

    public AddWorkPresenter(AddWorkActivity v) {
        super(v);
        addWorkModel = AddWorkModel.getInstance();
    }

    public void addMyPractice(String url, String pracTitle, String pracDesc) {
        RequestParams params = new RequestParams();
        params.put("pracTitle", pracTitle);
        params.put("pracDesc", pracDesc);
        // The model call's return value is registered through addDisposable from the base
        // presenter.
        addDisposable(addWorkModel.addMyPractice(url, params.getParamsMap(), mView));
    }
}
