/*
 * Requests one page of ritual detail entries through the shared detail model. The activity serves
 * as callback, and the returned Disposable goes to addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.BaoYiGuiDetailModel;
import com.ft.home.view.activity.BaoYiGuiDetailActivity;

public class BaoYiGuiDetailPresenter extends BaseSLPresent<BaoYiGuiDetailActivity> {

    private BaoYiGuiDetailModel bao_wenJiModel;

    public BaoYiGuiDetailPresenter(BaoYiGuiDetailActivity mView) {
        super(mView);
        bao_wenJiModel = BaoYiGuiDetailModel.getInstance();
    }

    /**
     * All three keys are always put, with no check on ritualId. The paging values go through
     * unchanged, for example pageNum 1 and pageSize 10.
     */
    public void queryPageRituaByColumnId(String tag, String ritualId ,int  pageNum, int  pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("ritualId", ritualId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        addDisposable(bao_wenJiModel.queryPageRituaByColumnId(tag, requestParams.getParamsMap(), mView));
    }
}
