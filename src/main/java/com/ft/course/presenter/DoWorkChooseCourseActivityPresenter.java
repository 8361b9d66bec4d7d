/*
 * Fetches pages of songs of type "sut" for choosing a course, optionally filtered by a fuzzy
 * title, through the choose-course model with the view.
 */
package com.ft.course.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.DoWorkChooseCourseActivity;
import com.ft.course.model.DoworkChooseCourseActivityModel;

public class DoWorkChooseCourseActivityPresenter extends BaseSLPresent<DoWorkChooseCourseActivity> {
    private DoworkChooseCourseActivityModel model;

    public DoWorkChooseCourseActivityPresenter(DoWorkChooseCourseActivity v) {
        super(v);
        this.model = DoworkChooseCourseActivityModel.getInstance();
    }

    public void getZxSongs(String url, int pageNum, int pageSize, String newsTitleFuzzy) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // type is fixed to "sut" here, unlike CreateCourseActivityPresenter.getSongs, which takes
        // it from the caller.
        params.put("type", "sut");

        // TextUtils.isEmpty is true for null and for "", so in both cases the newsTitleFuzzy key
        // is left out.
        if (!TextUtils.isEmpty(newsTitleFuzzy)) {
            params.put("newsTitleFuzzy", newsTitleFuzzy);
        }
        addDisposable(model.getSong(url, params.getParamsMap(), mView));
    }
}
