/*
 * Turns detail-page requests from a BaseSLActivity into parameter maps and hands them to
 * DetailActivityModel, registering each returned handle through the base presenter's
 * addDisposable. queryAndroidDetailById and queryAndroidNewsById end in the same model call and
 * differ only in the id's type and null handling.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.model.DetailActivityModel;

public class DetailActivityPresenter extends BaseSLPresent<BaseSLActivity> {

    private DetailActivityModel model;

    public DetailActivityPresenter(BaseSLActivity baseActivity) {
        super(baseActivity);
        model = DetailActivityModel.getInstance();
    }

    public void queryAndroidDetailById(String tag, Long newsId) {
        RequestParams params = new RequestParams();
        // A null id leaves the map empty instead of putting a null value.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(model.queryAndroidDetailById(tag, params.paramsMap, mView));
    }

    public void queryTodayMasterById(String tag, String date) {
        RequestParams params = new RequestParams();
        // Unlike queryTodayAskById, the date is put even when null or empty.
        params.put("date", date);
        addDisposable(model.queryTodayMasterById(tag, params.paramsMap, mView));
    }

    public void queryTodayAskById(String tag, String date) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty covers both null and "", so either one omits the date key.
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        addDisposable(model.queryTodayASK(tag, params.paramsMap, mView));
    }

    public void queryAndroidNewsById(String tag, String newsId) {
        RequestParams params = new RequestParams();
        // The String id goes in without a null check, under the same key that
        // queryAndroidDetailById uses.
        params.put("newsId", newsId);
        addDisposable(model.queryAndroidDetailById(tag, params.paramsMap, mView));
    }
}
