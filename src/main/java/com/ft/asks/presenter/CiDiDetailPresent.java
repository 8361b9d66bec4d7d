/*
 * Presenter for BuddhologyCDetailActivity that fetches one detail from the shared CiDiDetailModel
 * by newsId, passing the activity as callback and registering the Disposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BuddhologyCDetailActivity;
import com.ft.asks.model.CiDiDetailModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class CiDiDetailPresent extends BaseSLPresent<BuddhologyCDetailActivity> {
    private CiDiDetailModel ciDiDetailModel = CiDiDetailModel.getInstance();
    public CiDiDetailPresent(BuddhologyCDetailActivity view)
    {
        super(view);
    }

    public void queryAndroidDetailById(String tag, String newsId)
    {
        RequestParams params = new RequestParams();
        // Only a null newsId is skipped; an empty string is still put.
        if(newsId!=null)  params.put("newsId", newsId);
        addDisposable(ciDiDetailModel.queryAndroidDetailById(tag,params.paramsMap,mView));
    }

}
