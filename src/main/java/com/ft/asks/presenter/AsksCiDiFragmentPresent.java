/*
 * Presenter that turns a page request from AsksCiDiFragment into a params map for the shared
 * AsksCiDiFragmentModel and registers the returned Disposable with the base presenter via
 * addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksCiDiFragment;
import com.ft.asks.model.AsksCiDiFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksCiDiFragmentPresent extends BaseSLPresent<AsksCiDiFragment> {

    private AsksCiDiFragmentModel asksFragmentModel = AsksCiDiFragmentModel.getInstance();


   public AsksCiDiFragmentPresent(AsksCiDiFragment view)
   {
        super(view);
    }

    public void getCiDiList(String tag,int pageNum,int pageSize)
    {
        RequestParams params = new RequestParams();

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // mView is passed as the callback, so the fragment receives the response.
        addDisposable(asksFragmentModel.getCiDiList(tag,params.getParamsMap(),mView));
    }

}
