/*
 * Requests one page of a news item's images for PictureViewerActivity through PictureViewerModel,
 * registering the returned handle with addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.PictureViewerModel;
import com.ft.home.view.activity.PictureViewerActivity;

public class PictureViewerPresenter extends BaseSLPresent<PictureViewerActivity> {

    private PictureViewerModel pictureViewerModel;

    public PictureViewerPresenter(PictureViewerActivity pictureViewerActivity) {
        super(pictureViewerActivity);
        pictureViewerModel = PictureViewerModel.getInstance();
    }

    public void queryNewsImagePage(String tag, String newsId, int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        // newsId, pageNum and pageSize are all sent unconditionally, and the caller's pageNumber
        // is sent under the pageNum key.
        params.put("newsId", newsId);
        params.put("pageNum", pageNumber);
        params.put("pageSize", pageSize);
        addDisposable(pictureViewerModel.queryNewsImagePage(tag,params.getParamsMap(),mView));
    }
}
