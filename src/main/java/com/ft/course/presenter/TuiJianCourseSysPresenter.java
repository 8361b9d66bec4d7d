/*
 * Pages through recommended courses and the user's own courses for a TuiJianCourseSystemActivity,
 * and checks added status for a set of subject ids. All three calls go through the shared
 * TuiJianCourseSysModel, and each returned handle is registered through addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.TuiJianCourseSystemActivity;
import com.ft.course.model.TuiJianCourseSysModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuiJianCourseSysPresenter extends BaseSLPresent<TuiJianCourseSystemActivity> {

    private TuiJianCourseSysModel model = TuiJianCourseSysModel.getInstance();

    public TuiJianCourseSysPresenter(TuiJianCourseSystemActivity mView) {
        super(mView);
    }

    public void getRecommendCourse(String tag,String seriesId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("seriesId", seriesId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(model.getRecommendCourse(tag, params.getParamsMap(), mView));
    }

    /**
     * Same page request shape as MyCourseFragmentPresenter.getMyCourse, but sent through this
     * screen's model.
     */
    public void getMyCourse(String tag, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(model.getMyCourse(tag, params.getParamsMap(), mView));
    }

    public void queryAddedStatusForUserBySubjectIds(String tag, List<Long> ids) {
        Map<String,Object> map = new HashMap<>();
        // A plain map holds the List itself under ids, as in sortMyPractice, instead of a JSON
        // string built with Gson.
        map.put("ids",ids);
        addDisposable(model.queryAddedStatusForUserBySubjectIds(tag, map, mView));
    }

}
