/*
 * Presenter for AsksXuanJiFragment that requests a paged list from the shared
 * AsksXuanJiFragmentModel, with the fragment as callback and the Disposable registered via
 * addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksXuanJiFragment;
import com.ft.asks.model.AsksXuanJiFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksXuanJiiFragmentPresent extends BaseSLPresent<AsksXuanJiFragment> {
   private AsksXuanJiFragmentModel asksFragmentModel = AsksXuanJiFragmentModel.getInstance();
   public AsksXuanJiiFragmentPresent(AsksXuanJiFragment view)
   {
        super(view);
    }
    public void getXuanJiList(String tag,String  columnId,int pageNum ,int pageSize )
    {
        RequestParams params = new RequestParams();
        // The columnId argument is sent under the key newsId, not columnId.
        params.put("newsId", columnId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        addDisposable(asksFragmentModel.getXuanJiList(tag,params.getParamsMap(),mView));
    }
}
