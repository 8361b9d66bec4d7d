/*
 * Presenter for BedResultNewYearActivity that fetches a result from the shared ChouQianResultModel
 * by lotsTypeId, with the activity as callback and the Disposable kept through addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BedResultNewYearActivity;
import com.ft.asks.model.ChouQianResultModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class ChouQianResultNewYearPresenter extends BaseSLPresent<BedResultNewYearActivity> {
    private ChouQianResultModel chouQianResultModel = ChouQianResultModel.getInstance();

    public ChouQianResultNewYearPresenter(BedResultNewYearActivity view) {
        super(view);
    }

    public void getChouQianResult(String tag, String lotsTypeId) {
        RequestParams params = new RequestParams();
        // No empty check is made on lotsTypeId before it is put.
        params.put("lotsTypeId", lotsTypeId);
        addDisposable(chouQianResultModel.getChouQianResult(tag, params.getParamsMap(), mView));
    }
}
