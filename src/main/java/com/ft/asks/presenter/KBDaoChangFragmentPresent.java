/*
 * Links DaoChangInfoFragment to KBDaoChangInfoFragmentModel. Each getKanBuDaoChangInfo call starts
 * a model request with the caller's tag, a fresh RequestParams map to which nothing is added here,
 * and the fragment as receiver. It then hands the returned subscription to addDisposable so the
 * base presenter holds it.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.DaoChangInfoFragment;
import com.ft.asks.model.KBDaoChangInfoFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class KBDaoChangFragmentPresent extends BaseSLPresent<DaoChangInfoFragment> {
    private KBDaoChangInfoFragmentModel kbDaoChangInfoFragmentModel;

    public KBDaoChangFragmentPresent(DaoChangInfoFragment IView) {
        super(IView);
        kbDaoChangInfoFragmentModel=KBDaoChangInfoFragmentModel.getInstance();
    }


    /**
     * 看布道场信息获取
     */
    public void getKanBuDaoChangInfo(String tag){
        RequestParams requestParams = new RequestParams();
        addDisposable(kbDaoChangInfoFragmentModel.getKanBuDaoChangInfo(tag, requestParams.getParamsMap(), mView));
    }

}
