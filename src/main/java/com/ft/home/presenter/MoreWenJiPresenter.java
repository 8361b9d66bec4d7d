/*
 * Sends FinallyWenJiListActivity's paged works query, column tips lookup and getFenLeiList request
 * to MoreWenJiModel, registering each returned handle with addDisposable. It follows
 * MoreVideoPresenter's parameter layout with a different model and view.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.MoreWenJiModel;
import com.ft.home.view.activity.FinallyWenJiListActivity;

public class MoreWenJiPresenter extends BaseSLPresent<FinallyWenJiListActivity> {

    private MoreWenJiModel moreWenJiModel;

    public MoreWenJiPresenter(FinallyWenJiListActivity moreWenJiActivity) {
        super(moreWenJiActivity);
        moreWenJiModel = MoreWenJiModel.getInstance();
    }

    /**
     * Each call builds a fresh map with columnId, pageNum and pageSize. The presenter keeps no
     * paging state, so the caller must track the current page.
     */
    public void queryWorksByColumnId(String tag, String columnId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(moreWenJiModel.queryWorksByColumnId(tag,params.getParamsMap(),mView));
    }



    /**
     * 获取分栏下tips
     * @param tag
     * @param columnId
     */
    public void queryListNewsAndSizeByColumnId(String tag, String columnId) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(moreWenJiModel.queryListNewsAndSizeByColumnId(tag,params.getParamsMap(),mView));
    }

    public void getFenLeiList(String tag, String columnType, String columnId) {
        RequestParams params = new RequestParams();
        params.put("type", columnType);
        // The same optional columnId rule as the other More presenters applies: null or empty
        // leaves only type.
        if (!TextUtils.isEmpty(columnId))
            params.put("columnId", columnId);
        addDisposable(moreWenJiModel.getFenLeiList(tag, params.getParamsMap(), mView));
    }
}
