/*
 * Sends MorePicActivity's column picture paging, getFenLeiList and column tips requests to
 * MorePicModel, registering each returned handle with addDisposable.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.MorePicModel;
import com.ft.home.view.activity.MorePicActivity;

public class MorePicPresenter extends BaseSLPresent<MorePicActivity> {

    private MorePicModel morePicModel;

    public MorePicPresenter(MorePicActivity morePicActivity) {
        super(morePicActivity);
        morePicModel = MorePicModel.getInstance();
    }

    public void queryPicsByColumnId(String tag, String columnId, int pageNum) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        // The page number is sent under "subNum", not "pageNum", and no page size is sent.
        params.put("subNum", pageNum);
        addDisposable(morePicModel.queryPicsByColumnId(tag,params.getParamsMap(),mView));
    }


    /**
     * type is always sent, while columnId is added only when non-null and non-empty. An empty id
     * therefore yields a map holding only type.
     */
    public void getFenLeiList(String tag, String columnType, String columnId) {
        RequestParams params = new RequestParams();
        params.put("type", columnType);
        if (!TextUtils.isEmpty(columnId))
            params.put("columnId", columnId);
        addDisposable(morePicModel.getFenLeiList(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取分栏下tips
     * @param tag
     * @param columnId
     */
    public void queryListNewsAndSizeByColumnId(String tag, String columnId) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(morePicModel.queryListNewsAndSizeByColumnId(tag, params.getParamsMap(), mView));
    }
}
