/*
 * Serves SowingSingleActivity with four model-backed requests: album or collection pages,
 * favorites pages, a video URL for a vid, and a detail record by news id. Each request builds a
 * parameter map, passes it with the id and the view to the model singleton, and registers the
 * returned Disposable.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.fm.activity.SowingSingleActivity;
import com.ft.fm.model.SwoingSingleModel;

import io.reactivex.disposables.Disposable;

public class SwoingSinglePresenter  extends BaseSLPresent<SowingSingleActivity>{
    private SwoingSingleModel model;
    public SwoingSinglePresenter(SowingSingleActivity mView) {
        super(mView);
        model = SwoingSingleModel.getInstance();
    }

    /**
     * 查询专辑-合集详情(移动端)
     */
    public void queryFmAudiosById(String id,int pageNum,int pageSize,long playlistId,int orderDirect) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("playlistId", playlistId);
        requestParams.put("orderDirect", orderDirect);
        Disposable disposable = model.queryFmAudiosById(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
    /**
     * 查询收藏列表
     */
    public void queryFmAudiosByIdFromCollect(String id,int pageNum,int pageSize,Long favoritesId,int orderDirect) {
        // This is the favorites counterpart of queryFmAudiosById. It pages by favoritesId, where
        // that call pages by playlistId.
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        // The favoritesId parameter is sent only when it is not null. Otherwise the request
        // carries just the paging and ordering values.
        if(!(favoritesId==null)){
            requestParams.put("favoritesId", favoritesId.longValue());
        }
        requestParams.put("orderDirect", orderDirect);
        Disposable disposable = model.queryFmAudiosByIdFromCollect(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
    /**
     * 获取视频地址
     */
    public void getVideoUrl(String id,String vid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid", vid);
        // Only the vid is sent. The resolved address is delivered to the view by the model.
        Disposable disposable = model.getVideoUrl(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }

    /**
     * 通过id 查询详情
     */
    public void queryAndroidDetailById(String id,Long newsId) {
        RequestParams requestParams = new RequestParams();
        // A null newsId leaves the map empty, so the detail request is sent with no parameters.
        if(!(newsId==null)){
            requestParams.put("newsId", newsId.longValue());
        }
        Disposable disposable = model.queryAndroidDetailById(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
}
