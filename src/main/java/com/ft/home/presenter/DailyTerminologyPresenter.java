/*
 * Sends a date-range query for the sayings list through the shared model, with the activity as
 * callback. The Disposable it returns goes to addDisposable.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.DailyTerminologyModel;
import com.ft.home.view.activity.DailyTerminologyActivity;

public class DailyTerminologyPresenter extends BaseSLPresent<DailyTerminologyActivity> {

    private DailyTerminologyModel model;

    public DailyTerminologyPresenter(DailyTerminologyActivity mView) {
        super(mView);
        model = DailyTerminologyModel.getInstance();
    }

    /**
     * If either date is null or empty, no request is made, no Disposable is added and the activity
     * gets no callback at all.
     */
    public void getMasterSayingToday(String tag, String startDate, String endDate) {

        RequestParams requestParams = new RequestParams();
        // Only request when both ends of the date range are given
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            requestParams.put("startDate", startDate);
            requestParams.put("endDate", endDate);
            addDisposable(model.qureyListMasterSaying(tag, requestParams.getParamsMap(), mView));
        }
    }
}
