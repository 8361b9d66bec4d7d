/*
 * Starts the three KanBuInfoFragment requests through KanBuInfoFragmentModel. Each public method
 * builds a fresh RequestParams with nothing added, then passes its map, the caller's tag and the
 * fragment to the matching model call. The returned subscription goes to addDisposable, so the
 * base presenter holds it.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.KanBuInfoFragment;
import com.ft.asks.model.KanBuInfoFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class KanBuInfoFragmentPresent  extends BaseSLPresent<KanBuInfoFragment> {
    private KanBuInfoFragmentModel kanBuInfoFragmentModel;

    public KanBuInfoFragmentPresent(KanBuInfoFragment IView) {
        super(IView);
        // The model is fetched once here and reused by all three request methods.
        kanBuInfoFragmentModel=KanBuInfoFragmentModel.getInstance();
    }


    /**
     * 看布列表获取
     */
    public void getKanBuInfo(String tag){
        RequestParams requestParams = new RequestParams();
        addDisposable(kanBuInfoFragmentModel.getKanBuInfo(tag, requestParams.getParamsMap(), mView));
    }


    /**
     * 获取详情发心的列表的结果
     */
    public void getKanBuFaXiang(String tag){
        RequestParams requestParams = new RequestParams();
        addDisposable(kanBuInfoFragmentModel.getKanBuFaXiang(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * 获取详情感应的列表的结果
     */
    public void getKanBuYingXiang(String tag){
        RequestParams requestParams = new RequestParams();
        addDisposable(kanBuInfoFragmentModel.getKanBuYingXiang(tag, requestParams.getParamsMap(), mView));
    }
}
