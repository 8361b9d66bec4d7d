/*
 * Issues two parameterless lookups for BedBlessingActivity through QiuJiaChiModel, one for the
 * list and one for title info. Each result is registered with addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BedBlessingActivity;
import com.ft.asks.model.QiuJiaChiModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class QiuJiaChiPresenter extends BaseSLPresent<BedBlessingActivity> {

    private QiuJiaChiModel qiuJiaChiModel;

    public QiuJiaChiPresenter(BedBlessingActivity activity) {
        super(activity);
        qiuJiaChiModel = QiuJiaChiModel.getInstance();
    }

    public void getChouQianList(String tag){
        RequestParams params = new RequestParams();
        // The RequestParams gets no entries, so the model is sent the map of an empty parameter
        // set along with tag and mView.
        addDisposable(qiuJiaChiModel.getChouQianList(tag,params.getParamsMap(), mView));
    }

    public void getChouQianTitleInfo(String tag){
        RequestParams params = new RequestParams();
        addDisposable(qiuJiaChiModel.getChouQianTitleInfo(tag,params.getParamsMap(), mView));
    }
}
