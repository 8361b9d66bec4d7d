/*
 * Requests the curriculum schedule between two dates by packing startDate and endDate into request
 * parameters and passing them, with the URL and the view, to the schedule model.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.ClassScheduleActivity;
import com.ft.course.model.ClassScheduleModel;

public class ClassSchedulePresenter extends BaseSLPresent<ClassScheduleActivity> {
    private ClassScheduleModel classScheduleModel;

    public ClassSchedulePresenter(ClassScheduleActivity v) {
        super(v);
        this.classScheduleModel = ClassScheduleModel.getInstance();
    }

    /**
     * Both bounds are ints and are forwarded to the request unchanged.
     */
    public void queryCurriclumList(String url, int startDate, int endDate) {
        RequestParams params = new RequestParams();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        addDisposable(classScheduleModel.queryCurriclumList(url, params.getParamsMap(), mView));
    }
}
