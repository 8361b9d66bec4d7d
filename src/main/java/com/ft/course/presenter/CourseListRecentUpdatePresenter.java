/*
 * Backs the recent-update course list screen with two requests: subject columns for a list of ids,
 * and a paged list of recently updated courses. Both go to the recent-update model with the view,
 * and each return value is registered with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.CourseRecommendListRecentUpdateActivity;
import com.ft.course.model.CourseListRecentUpdateModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListRecentUpdatePresenter extends BaseSLPresent<CourseRecommendListRecentUpdateActivity> {
    private CourseListRecentUpdateModel model;

    public CourseListRecentUpdatePresenter(CourseRecommendListRecentUpdateActivity v) {
        super(v);
        model = CourseListRecentUpdateModel.getInstance();
    }

    /**
     * ids is stored as a List in a plain map rather than through RequestParams.
     */
    public void querySubjectColumnByid(String url, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        addDisposable(model.querySubjectColumnByid(url, map, mView));
    }

    /**
     * pageSize and pageNum pass through exactly as given.
     */
    public void queryCurricRecentUpdate(String url, int pageSize, int pageNum) {
        RequestParams params = new RequestParams();
        params.put("pageSize",pageSize);
        params.put("pageNum", pageNum);         //页
        addDisposable(model.queryCurricRecentUpdate(url, params.getParamsMap(), mView));
    }
}
