/*
 * Turns the picture fragment's list requests into parameter maps and sends each one through the
 * shared picture model. The fragment serves as the callback for every result. Each method builds a
 * fresh RequestParams, so no parameters carry over between calls. Each returned Disposable is
 * passed to addDisposable.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.Bao_PicModel;
import com.ft.home.view.fragment.Bao_PictureFragment;

public class Bao_PicPresenter extends BaseSLPresent<Bao_PictureFragment> {

    private Bao_PicModel bao_wenJiModel;

    public Bao_PicPresenter(Bao_PictureFragment mView) {
        super(mView);
        bao_wenJiModel = Bao_PicModel.getInstance();
    }

    /**
     * Sends an empty parameter map. The request carries nothing beyond what the model adds.
     */
    public void getXiLieList(String tag) {
        RequestParams requestParams = new RequestParams();
        addDisposable(bao_wenJiModel.getXiLieList(tag, requestParams.getParamsMap(), mView));
    }

    public void queryPicPageHomeList(String tag, int  pageNum, int  pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum",pageNum);
        requestParams.put("pageSize",pageSize);
        addDisposable(bao_wenJiModel.queryPicPageHomeList(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * type is always sent. columnId is added only when TextUtils.isEmpty is false, so null and ""
     * both leave it out while "12" sends "columnId"="12".
     */
    public void getFenLeiList(String tag, String type,String columnId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        if (!TextUtils.isEmpty(columnId))
            requestParams.put("columnId",columnId);
        addDisposable(bao_wenJiModel.getFenLeiList(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * Follows the same columnId rule as getFenLeiList, and always adds type and the two paging
     * values.
     */
    public void queryColumnGroup1(String tag, String columnId,String type, int  pageNum, int  pageSize) {
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(columnId))
            requestParams.put("columnId",columnId);
        requestParams.put("type",type);
        requestParams.put("pageNum",pageNum);
        requestParams.put("pageSize",pageSize);
        addDisposable(bao_wenJiModel.queryColumnGroup1(tag, requestParams.getParamsMap(), mView));
    }
}
