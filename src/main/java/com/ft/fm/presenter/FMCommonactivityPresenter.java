/*
 * Loads news lists for the FMCommonActivity screen. getNewsByCode fetches one column's page, and
 * getRecommendNewsByCode fetches a recommended page. Each call builds a parameter map, passes it
 * to the model singleton with the id and the view, and registers the returned Disposable with the
 * base presenter.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.fm.activity.FMCommonActivity;
import com.ft.fm.model.FMCommonactivityModel;

import io.reactivex.disposables.Disposable;

public class FMCommonactivityPresenter extends BaseSLPresent<FMCommonActivity> {
    private FMCommonactivityModel fmIndexFragmentModel;
    public FMCommonactivityPresenter(FMCommonActivity mView) {
        super(mView);
        fmIndexFragmentModel = FMCommonactivityModel.getInstance();
    }


    /**
     * Sends pageNum, pageSize and columnId together, so each call fetches one page of a single
     * column.
     */
    public void getNewsByCode(String id,int pageNum,int pageSize,String columnId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("columnId", columnId);
        Disposable disposable = fmIndexFragmentModel.getNewsByCode(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }
    /**
     * Sends only paging values, with no columnId. The model's recommend endpoint chooses the
     * items.
     */
    public void getRecommendNewsByCode(String id, int pageNum,int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        Disposable disposable = fmIndexFragmentModel.getRecommendNewsByCode(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }
}
