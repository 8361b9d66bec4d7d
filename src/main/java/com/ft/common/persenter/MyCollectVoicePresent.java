/*
 * Builds request parameters for the collection screens and hands them to the shared
 * MyCollectVoiceModel, with the token and this presenter's fragment view. Each method makes a
 * fresh RequestParams map, calls one model method, and registers the returned disposable through
 * addDisposable. Results are not handled here; they reach the model's view argument.
 */
package com.ft.common.persenter;

import com.ft.common.model.MyCollectVoiceModel;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;

public class MyCollectVoicePresent extends BaseSLPresent<BaseSLFragment> {
    private MyCollectVoiceModel myCollectModel;

    public MyCollectVoicePresent(BaseSLFragment view) {
        super(view);
        // Every presenter uses the same model instance returned by getInstance.
        myCollectModel = MyCollectVoiceModel.getInstance();
    }


    public void getCollectList(String token, int pageNum, int pageSize, String collectionType) {
        RequestParams params = new RequestParams();
        // 页码
        params.put("pageNum", pageNum);
        // 每页条数
        params.put("pageSize", pageSize);
        params.put("collectionType", collectionType);
        Logger.e("请求的是几啊==" + collectionType);
        // Only pageNum, pageSize and collectionType are sent; the token travels as a separate
        // argument.
        this.addDisposable(myCollectModel.getCollectList(token, params.getParamsMap(), this.mView));
    }

    /**
     * 请求取消收藏
     */
    public void removeCollectionById(String token, String packageId) {
        RequestParams params = new RequestParams();
        params.put("id", packageId);
        this.addDisposable(myCollectModel.deleteCollect(token, params.getParamsMap(), this.mView));
    }

    /**
     * 获取用户歌单列表
     */
    public void queryMyPlayLists(String token) {
        RequestParams params = new RequestParams();
        // Sends an empty parameter map, so only the token identifies whose playlists come back.
        this.addDisposable(myCollectModel.queryMyPlayLists(token, params.getParamsMap(), this.mView));
    }

    /**
     * 请求移除专辑
     *
     * @param id     收藏ID
     */
    public void removeFavorites(String token, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.addDisposable(myCollectModel.removeFavorites(token, params.getParamsMap(), this.mView));
    }

}
