/*
 * Presenter for AsksKanBuCiDiDetailActivity with two requests on the shared CiDiMuluDetailModel, a
 * list and a detail, both keyed only by newsId; the activity is the callback and each Disposable
 * goes to addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.AsksKanBuCiDiDetailActivity;
import com.ft.asks.model.CiDiMuluDetailModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class CiDiDetailMuluPresent extends BaseSLPresent<AsksKanBuCiDiDetailActivity> {
    private CiDiMuluDetailModel ciDiMuluModel = CiDiMuluDetailModel.getInstance();
    public CiDiDetailMuluPresent(AsksKanBuCiDiDetailActivity view)
    {
        super(view);
    }
    public void getMuluList(String tag, String newsId)
    {
        RequestParams params = new RequestParams();

        params.put("newsId", newsId);
        addDisposable(ciDiMuluModel.getMuluList(tag,params.getParamsMap(),mView));
    }

    public void queryAndroidDetailById(String tag, String newsId)
    {
        RequestParams params = new RequestParams();

        params.put("newsId", newsId);
        // Reads the paramsMap field directly, where getMuluList uses getParamsMap().
        addDisposable(ciDiMuluModel.queryAndroidDetailById(tag,params.paramsMap,mView));
    }

}
