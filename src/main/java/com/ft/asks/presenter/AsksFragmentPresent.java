/*
 * Presenter for AsksFragment with five request methods against the shared AsksFragmentModel; each
 * builds a fresh RequestParams, passes its map and mView as callback, and hands the Disposable to
 * addDisposable so the base presenter holds it.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksFragment;
import com.ft.asks.model.AsksFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksFragmentPresent extends BaseSLPresent<AsksFragment> {

    private AsksFragmentModel asksFragmentModel = AsksFragmentModel.getInstance();


   public AsksFragmentPresent( AsksFragment view)
   {
        super(view);
    }

    /**
     * Sends an empty params map; the same holds for queryTabList, getFoXueCiDiList and
     * getFoXueZhuanTiList.
     */
    public void getBannerList(String tag)
    {
        RequestParams params = new RequestParams();
        addDisposable(asksFragmentModel.getBannerList(tag,params.getParamsMap(),mView));
    }
    public void queryTabList(String tag)
    {
        RequestParams params = new RequestParams();
        addDisposable(asksFragmentModel.queryTabList(tag,params.getParamsMap(),mView));
    }
    public void getFoXueCiDiList(String tag)
    {
        RequestParams params = new RequestParams();
        // The model method called is getFoXueList, not a CiDi-named one.
        addDisposable(asksFragmentModel.getFoXueList(tag,params.getParamsMap(),mView));
    }

    /**
     * 获取专题列表
     */
    public void getFoXueZhuanTiList(String tag)
    {
        RequestParams params = new RequestParams();
        addDisposable(asksFragmentModel.getFoXueZhuanTiList(tag,params.getParamsMap(),mView));
    }
    public void getZuJiList(String tag,int pageNum,int pageSize)
    {
        RequestParams params = new RequestParams();

        // Only the paging pair is sent; pageNum and pageSize pass through without range checks.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(asksFragmentModel.getZuJiList(tag,params.getParamsMap(),mView));
    }

}
