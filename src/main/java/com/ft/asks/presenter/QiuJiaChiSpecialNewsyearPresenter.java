/*
 * Offers BedBlessingSpecialNewyearActivity the same list call as QiuJiaChiPresenter, backed by the
 * QiuJiaChiModel instance but bound to a different view type.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BedBlessingSpecialNewyearActivity;
import com.ft.asks.model.QiuJiaChiModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class QiuJiaChiSpecialNewsyearPresenter extends BaseSLPresent<BedBlessingSpecialNewyearActivity> {

    private QiuJiaChiModel qiuJiaChiModel;

    public QiuJiaChiSpecialNewsyearPresenter(BedBlessingSpecialNewyearActivity activity) {
        super(activity);
        qiuJiaChiModel = QiuJiaChiModel.getInstance();
    }

    public void getChouQianList(String tag){
        RequestParams params = new RequestParams();
        // An empty parameter set is sent, so the list request carries no filter from this side.
        addDisposable(qiuJiaChiModel.getChouQianList(tag,params.getParamsMap(), mView));
    }
}
