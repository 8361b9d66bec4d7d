/*
 * Requests one page of the ritual home list through the shared model. The fragment serves as
 * callback, and the returned Disposable goes to addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.Bao_YiGuiModel;
import com.ft.home.view.fragment.Bao_YiGuiFragment;

public class Bao_YiGuiPresenter extends BaseSLPresent<Bao_YiGuiFragment> {

    private Bao_YiGuiModel bao_wenJiModel;

    public Bao_YiGuiPresenter(Bao_YiGuiFragment mView) {
        super(mView);
        bao_wenJiModel = Bao_YiGuiModel.getInstance();
    }

    /**
     * Both paging values are always sent as given, with no bounds check here.
     */
    public void queryYiGuiPageHomeList(String tag, int  pageNum, int  pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum",pageNum);
        requestParams.put("pageSize",pageSize);
        addDisposable(bao_wenJiModel.queryYiGuiPageHomeList(tag, requestParams.getParamsMap(), mView));
    }
}
