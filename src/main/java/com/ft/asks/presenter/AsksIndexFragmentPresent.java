/*
 * Presenter for AsksIndexFragment that builds request params for three column and news queries on
 * the shared AsksIndexFragmentModel; the fragment itself is the callback and each Disposable goes
 * to addDisposable. queryNewsPageByColumnId is the only method that drops empty values.
 */
package com.ft.asks.presenter;

import android.text.TextUtils;

import com.ft.asks.fragment.AsksIndexFragment;
import com.ft.asks.model.AsksIndexFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class AsksIndexFragmentPresent extends BaseSLPresent<AsksIndexFragment> {

    private AsksIndexFragmentModel asksFragmentModel = AsksIndexFragmentModel.getInstance();

    public AsksIndexFragmentPresent(AsksIndexFragment view) {
        super(view);
    }

    /***
     * 获取栏目列表接口
     * @param tag
     * @param columnId
     */
    public void querySubColumnList(String tag, String columnId) {
        RequestParams params = new RequestParams();

        // columnId is put as given, with no empty check.
        params.put("columnId", columnId);
        addDisposable(asksFragmentModel.querySubColumnList(tag, params.getParamsMap(), mView));
    }
    /**
     * 查询文章分页列表接口
     * @param tag
     * @param columnId
     * @param pageNum
     * @param pageSize
     */
    public void queryTripMasterNewsPage(String tag, String columnId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();

        params.put("columnId", columnId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(asksFragmentModel.queryTripMasterNewsPage(tag, params.getParamsMap(), mView));
    }

    /**
     * Optional keys are added only when non-empty, and TextUtils.isEmpty treats null and "" alike.
     * Example: columnId "", orders "1", lastOrders "5" sends pageNum, pageSize, orders=1,
     * lastOrders=5 and isRecommend; orders "2" would drop lastOrders; orders null drops both.
     */
    public void queryNewsPageByColumnId(String tag, String columnId, int pageNum, int pageSize, String orders, boolean isRecommended, String lastOrders) {
        RequestParams params = new RequestParams();

        if (!TextUtils.isEmpty(columnId)) {
            params.put("columnId", columnId);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orders)) {
            params.put("orders", orders);
            if ("1".equals(orders)) {
                if (!TextUtils.isEmpty(lastOrders)) {
                    params.put("lastOrders", lastOrders);
                }
            }
        }
        // isRecommend is always sent, true or false, under a key that differs from the parameter
        // name.
        params.put("isRecommend",isRecommended);
        addDisposable(asksFragmentModel.queryNewsPageByColumnId(tag, params.getParamsMap(), mView));
    }
}
