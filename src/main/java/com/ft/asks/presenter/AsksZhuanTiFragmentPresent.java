/*
 * Presenter for AsksZhuanTiFragment: getZhuanTiList sends only pageNum and pageSize to the shared
 * AsksZhuanTiFragmentModel, the fragment receives the response as callback, and addDisposable
 * keeps the returned Disposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksZhuanTiFragment;
import com.ft.asks.model.AsksZhuanTiFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksZhuanTiFragmentPresent extends BaseSLPresent<AsksZhuanTiFragment> {
    private AsksZhuanTiFragmentModel asksFragmentModel = AsksZhuanTiFragmentModel.getInstance();
   public AsksZhuanTiFragmentPresent(AsksZhuanTiFragment view)
   {
        super(view);
    }
    public void getZhuanTiList(String tag,int pageNum ,int pageSize )
    {
        RequestParams params = new RequestParams();

        // No null or range checks are made on the page values.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        addDisposable(asksFragmentModel.getZhuanTiList(tag,params.getParamsMap(),mView));
    }
}
