/*
 * Presenter for AsksJiShiFragment: getAsksJiShiList puts the page number and size into
 * RequestParams, calls the shared AsksJiShiFragmentModel with the fragment as callback and
 * registers the resulting Disposable through addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksJiShiFragment;
import com.ft.asks.model.AsksJiShiFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksJiShiFragmentPresent extends BaseSLPresent<AsksJiShiFragment> {

    private AsksJiShiFragmentModel asksFragmentModel = AsksJiShiFragmentModel.getInstance();


   public AsksJiShiFragmentPresent( AsksJiShiFragment view)
   {
        super(view);
    }

    public void getAsksJiShiList(String tag, int pageNum ,int pageSize )
    {
        RequestParams params = new RequestParams();

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // The Disposable is registered with the base presenter rather than kept here.
        addDisposable(asksFragmentModel.getAsksJiShiList(tag,params.getParamsMap(),mView));
    }
}
