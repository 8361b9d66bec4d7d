/*
 * Presenter for AsksZuJiFragment with three requests on the shared AsksZuJiFragmentModel: two
 * paged list queries and a column list. Each builds a new RequestParams, passes its map and the
 * fragment as callback, and registers the Disposable through addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.fragment.AsksZuJiFragment;
import com.ft.asks.model.AsksZuJiFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksZuJiFragmentPresent extends BaseSLPresent<AsksZuJiFragment> {

    private AsksZuJiFragmentModel asksFragmentModel = AsksZuJiFragmentModel.getInstance();

    public AsksZuJiFragmentPresent(AsksZuJiFragment view) {
        super(view);
    }

    public void getZuJiList(String tag, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        addDisposable(asksFragmentModel.getZuJiList(tag, params.getParamsMap(), mView));
    }

    /***
     * 获取栏目列表接口
     * @param tag
     */
    public void querySubColumnList(String tag) {
        // Sends an empty map; no column id is passed.
        RequestParams params = new RequestParams();

        addDisposable(asksFragmentModel.querySubColumnList(tag, params.getParamsMap(), mView));
    }

    /**
     * 足迹 查询问答列表
     *
     * @param tag
     * @param columId
     */
    public void queryZuJiList(String tag, String columId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();

        // Unlike getZuJiList, this also sends columnId and calls queryZuJiList on the model;
        // columId is put with no empty check.
        params.put("columnId", columId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        addDisposable(asksFragmentModel.queryZuJiList(tag, params.getParamsMap(), mView));
    }

}
