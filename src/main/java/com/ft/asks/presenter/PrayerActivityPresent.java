/*
 * Sends paged prayer-list requests for PrayerActivity through PrayerModel, wrapping pageNum and
 * pageSize in a parameter map and registering the model's result with addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.PrayerActivity;
import com.ft.asks.model.PrayerModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class PrayerActivityPresent extends BaseSLPresent<PrayerActivity> {

    private PrayerModel prayerModel;

    public PrayerActivityPresent(PrayerActivity activity) {
        super(activity);
        prayerModel = PrayerModel.getInstance();
    }

    public void getPrayerList(String tag,int pageNum,int pageSize){
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // No bounds are checked on pageNum or pageSize before they are sent.
        addDisposable(prayerModel.getPrayerList(tag,params.getParamsMap(), mView));
    }
}
