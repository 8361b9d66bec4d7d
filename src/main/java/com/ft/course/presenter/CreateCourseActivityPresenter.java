/*
 * Drives course creation. It pages through songs of a given type and saves a new course from a
 * title, two long ids and a string of selected ids. Each request goes through the create-course
 * model with the view.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.CreateNewCourseActivity;
import com.ft.course.model.CreateCourseActivityMode;

public class CreateCourseActivityPresenter extends BaseSLPresent<CreateNewCourseActivity> {
    private CreateCourseActivityMode model;

    public CreateCourseActivityPresenter(CreateNewCourseActivity v) {
        super(v);
        this.model = CreateCourseActivityMode.getInstance();
    }

    /**
     * type is sent as given alongside the page pair, and the model method called is getSong.
     */
    public void getSongs(String url, int pageNum, int pageSize, String type) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("type", type);

        addDisposable(model.getSong(url, params.getParamsMap(), mView));
    }

    /**
     * preId and finId are sent as longs, and sutIds arrives as a single string that is forwarded
     * unchanged.
     */
    public void saveCourse(String url, String title, long preId, long finId, String sutIds) {
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("preId", preId);
        params.put("finId", finId);
        params.put("sutIds", sutIds);

        addDisposable(model.saveCourse(url, params.getParamsMap(), mView));
    }
}
