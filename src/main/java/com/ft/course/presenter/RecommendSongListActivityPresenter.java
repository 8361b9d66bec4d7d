/*
 * Requests one page of recommended songs for a RecommendSongListActivity through the shared
 * RecommendSongListActivityModel and registers the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.RecommendSongListActivity;
import com.ft.course.model.RecommendSongListActivityModel;

public class RecommendSongListActivityPresenter extends BaseSLPresent<RecommendSongListActivity> {

    private RecommendSongListActivityModel model = RecommendSongListActivityModel.getInstance();

    public RecommendSongListActivityPresenter(RecommendSongListActivity mView) {
        super(mView);
    }

    public void getRecommend(String tag, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // The presenter adds only the two paging values; the model method getDoWorkRecommendSong
        // does the rest.
        addDisposable(model.getDoWorkRecommendSong(tag, params.getParamsMap(), mView));
    }

}
