/*
 * Sends three calendar queries for one date through the shared calendar model, with the activity
 * as callback for each. Each call builds its own parameter map and registers the returned
 * Disposable with addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.CalendarModel;
import com.ft.home.view.activity.CalendarActivity;

public class CalendarPresenter extends BaseSLPresent<CalendarActivity> {
    private CalendarModel model;

    public CalendarPresenter(CalendarActivity mView) {
        super(mView);
        model = CalendarModel.getInstance();
    }

    /**
     * Only null drops the date. An empty string is still sent as "date"="", unlike the isEmpty
     * checks used in other presenters.
     */
    public void getMySchedules(String tag, String date) {

        RequestParams requestParams = new RequestParams();
        if (date != null) {
            requestParams.put("date", date);
        }

        addDisposable(model.getMySchedules(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * Sends the same date parameter as getMySchedules but calls the model's getMySchedulesHL.
     */
    public void getMySchedulesHL(String tag, String date) {
        RequestParams requestParams = new RequestParams();
        if (date != null) {
            requestParams.put("date", date);
        }

        addDisposable(model.getMySchedulesHL(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * A null date sends an empty map to getWhiteDay.
     */
    public void getWhiteDay(String tag, String date) {
        RequestParams requestParams = new RequestParams();
        if (date != null) {
            requestParams.put("date", date);
        }

        addDisposable(model.getWhiteDay(tag, requestParams.getParamsMap(), mView));
    }

}
