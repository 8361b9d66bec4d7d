/*
 * Loads a recommended course and its video URL for a RecommendCourseDetailActivity through the
 * shared RecommendCourseDetailModel, registering each returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.RecommendCourseDetailActivity;
import com.ft.course.model.RecommendCourseDetailModel;

public class RecommendCourseDetailActivityPresenter extends BaseSLPresent<RecommendCourseDetailActivity> {

    private RecommendCourseDetailModel model = RecommendCourseDetailModel.getInstance();

    public RecommendCourseDetailActivityPresenter(RecommendCourseDetailActivity mView) {
        super(mView);
    }

    public void getRecommendCourseById(String tag, Long newsId) {
        RequestParams params = new RequestParams();
        // newsId is unboxed, so a null argument throws NullPointerException before the model is
        // called.
        params.put("newsId", newsId.longValue());
        addDisposable(model.getRecommendCourseById(tag, params.getParamsMap(), mView));
    }

    public void getVideoUrl(String tag, String vid) {
        RequestParams params = new RequestParams();
        // vid is forwarded as given, with no null check.
        params.put("vid", vid);
        addDisposable(model.getVideoUrl(tag, params.getParamsMap(), mView));
    }
}
