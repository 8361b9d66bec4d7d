/*
 * Sends MoreVideoActivity's paged column video query, column tips lookup and getFenLeiList request
 * to MoreVideoModel, registering each returned handle with addDisposable.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.MoreVideoModel;
import com.ft.home.view.activity.MoreVideoActivity;

public class MoreVideoPresenter extends BaseSLPresent<MoreVideoActivity> {

    private MoreVideoModel moreVideoModel;

    public MoreVideoPresenter(MoreVideoActivity moreVideoActivity) {
        super(moreVideoActivity);
        moreVideoModel = MoreVideoModel.getInstance();
    }

    /**
     * columnId, pageNum and pageSize are passed through unchecked, and a null columnId is still
     * put.
     */
    public void queryVideosByColumnId(String tag, String columnId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(moreVideoModel.queryVideosByColumnId(tag, params.getParamsMap(), mView));
    }

    /**
     * 获取分栏下tips
     * @param tag
     * @param columnId
     */
    public void queryListNewsAndSizeByColumnId(String tag, String columnId) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(moreVideoModel.queryListNewsAndSizeByColumnId(tag, params.getParamsMap(), mView));
    }

    /**
     * columnId is optional here: TextUtils.isEmpty treats null and "" alike, so either one leaves
     * only the type key.
     */
    public void getFenLeiList(String tag, String columnType, String columnId) {
        RequestParams params = new RequestParams();
        params.put("type", columnType);
        if (!TextUtils.isEmpty(columnId))
            params.put("columnId", columnId);
        addDisposable(moreVideoModel.getFenLeiList(tag, params.getParamsMap(), mView));
    }
}
