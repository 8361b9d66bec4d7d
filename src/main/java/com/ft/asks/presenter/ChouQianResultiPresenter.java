/*
 * Presenter for BedBlessingResultActivity that calls the same ChouQianResultModel request as
 * ChouQianResultNewYearPresenter, with the activity as callback.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BedBlessingResultActivity;
import com.ft.asks.model.ChouQianResultModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class ChouQianResultiPresenter extends BaseSLPresent<BedBlessingResultActivity> {

    private ChouQianResultModel chouQianResultModel = ChouQianResultModel.getInstance();

    public ChouQianResultiPresenter(BedBlessingResultActivity view) {
        super(view);
    }

    public void getChouQianResult(String tag, String asksBlessingIds) {
        RequestParams params = new RequestParams();
        // The asksBlessingIds argument goes out under the key lotsTypeId, the same key the
        // new-year presenter uses.
        params.put("lotsTypeId", asksBlessingIds);
        addDisposable(chouQianResultModel.getChouQianResult(tag, params.getParamsMap(), mView));
    }

}
