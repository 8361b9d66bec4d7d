/*
 * Pages through an album or collection for the DownloadMoreSongActivity screen. The paging,
 * playlist and ordering arguments are turned into one parameter map. The id, the map and the view
 * go to the model singleton, which delivers the result to the view. The presenter keeps the
 * Disposable it returns.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.fm.activity.DownloadMoreSongActivity;
import com.ft.fm.model.DownloadMoreModel;

import io.reactivex.disposables.Disposable;

public class DownloadMorePresenter extends BaseSLPresent<DownloadMoreSongActivity> {
    private DownloadMoreModel model;
    public DownloadMorePresenter(DownloadMoreSongActivity mView) {
        super(mView);
        model = DownloadMoreModel.getInstance();
    }
    /**
     * 查询专辑-合集详情(移动端)
     */
    public void queryFmAudiosById(String id,int pageNum,int pageSize,long playlistId,int orderDirect) {
        // pageNum, pageSize, playlistId and orderDirect are all sent on every call without checks,
        // so the caller must supply valid paging values.
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("playlistId", playlistId);
        requestParams.put("orderDirect", orderDirect);
        Disposable disposable = model.queryFmAudiosById(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }



}
