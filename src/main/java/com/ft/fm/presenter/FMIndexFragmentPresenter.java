/*
 * Supplies the FMIndexFragment with paged news requests: column news through getNewsByCode and
 * recommended news through getRecommendNewsByCode. Each call builds a parameter map, sends it with
 * the id and the fragment to the model singleton, and keeps the returned Disposable in the base
 * presenter.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.fm.fragment.FMIndexFragment;
import com.ft.fm.model.FMIndexFragmentModel;

import io.reactivex.disposables.Disposable;

public class FMIndexFragmentPresenter extends BaseSLPresent<FMIndexFragment> {
    private FMIndexFragmentModel fmIndexFragmentModel;
    public FMIndexFragmentPresenter(FMIndexFragment mView) {
        super(mView);
        fmIndexFragmentModel = FMIndexFragmentModel.getInstance();
    }


    /**
     * columnId is sent as a String next to the int paging values, so the map holds values of mixed
     * types.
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
     * This is the column-less variant. Only pageNum and pageSize reach the model.
     */
    public void getRecommendNewsByCode(String id, int pageNum,int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        Disposable disposable = fmIndexFragmentModel.getRecommendNewsByCode(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }
}
