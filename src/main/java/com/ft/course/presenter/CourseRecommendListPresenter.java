/*
 * Supplies the recommended course list screen. It fetches subject columns for the given ids and
 * pages through items related to one news id. Both requests go through the recommend-list model
 * with the view, and each return value is registered via addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.CourseRecommendListActivity;
import com.ft.course.model.CourseRecommendListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRecommendListPresenter extends BaseSLPresent<CourseRecommendListActivity> {
    private CourseRecommendListModel model;

    public CourseRecommendListPresenter(CourseRecommendListActivity v) {
        super(v);
        model = CourseRecommendListModel.getInstance();
    }

    public void querySubjectColumnByid(String url, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        addDisposable(model.querySubjectColumnByid(url, map, mView));
    }

    /**
     * id names the news item whose related entries are paged; for example, pageNum 1, pageSize 20
     * and id 42 send exactly those three keys.
     */
    public void queryPageRefNewsByNewsId(String url, int pageNum, int pageSize, long id) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("id",id);
        addDisposable(model.queryPageRefNewsByNewsId(url, params.getParamsMap(), mView));
    }
}
