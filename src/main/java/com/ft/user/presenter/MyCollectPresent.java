/*
 * Backs a collection list for any BaseSLFragment. It fetches pages of collected items filtered by
 * collectionType, and it removes a single collected item by id. Both methods go through
 * MyCollectModel with the token and mView, and each gives the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.user.model.MyCollectModel;

/**
 * The view type is BaseSLFragment rather than one particular fragment class, so any fragment of
 * that base type can own this presenter.
 */
public class MyCollectPresent extends BaseSLPresent<BaseSLFragment> {

    private MyCollectModel myCollectModel = MyCollectModel.getInstance();

    public MyCollectPresent(BaseSLFragment baseSLFragment) {
        super(baseSLFragment);
    }

    /**
     * 获取收藏列表
     *
     * @param token
     * @param pageNum
     * @param pageSize
     * @param collectionType 收藏分类
     */
    public void getCollectList(String token, int pageNum, int pageSize, String collectionType) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("collectionType", collectionType);
        // The collectionType value is logged at error level through Logger before every list
        // request, whether or not the request later succeeds.
        Logger.e("请求的是几啊==" + collectionType);
        addDisposable(myCollectModel.getCollectList(token, params.getParamsMap(), mView));
    }

    /**
     * 取消收藏
     *
     * @param token
     * @param id    收藏的id
     */
    public void removeCollectionById(String token, String id) {
        RequestParams params = new RequestParams();
        // The collection id goes under the key id. The request itself goes through the model's
        // deleteCollect, since the model has no method named after removeCollectionById.
        params.put("id", id);
        addDisposable(myCollectModel.deleteCollect(token, params.getParamsMap(), mView));
    }

}
