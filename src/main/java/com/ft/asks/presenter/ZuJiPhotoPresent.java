/*
 * Requests a photo list by newsId through ZuJiPhotoModel, bound to BuddhologyCiDiActivity like
 * CiDiMuluPresent, and registers the model's result with addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BuddhologyCiDiActivity;
import com.ft.asks.model.ZuJiPhotoModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class ZuJiPhotoPresent extends BaseSLPresent<BuddhologyCiDiActivity> {

    private ZuJiPhotoModel zuJiPhotoModel;

    public ZuJiPhotoPresent(BuddhologyCiDiActivity activity) {
        super(activity);
        zuJiPhotoModel = ZuJiPhotoModel.getInstance();
    }

    public void getPhotoList(String tag, String newsId){
        RequestParams params = new RequestParams();
        // newsId is the only key, so the photo list is chosen by it alone and is sent as given,
        // even if null.
        params.put("newsId", newsId);
        addDisposable(zuJiPhotoModel.getPhotoList(tag, params.getParamsMap(),mView));
    }
}
