/*
 * Issues course-list queries for a curriculum-system fragment in three forms: paged by pageNum and
 * pageSize, without page keys, and bounded by from and to. All three share the filters subjectId,
 * orders and curricType and go to the curriculum-system model with the view. Each return value is
 * registered with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.course.model.CurriculumSystemMainModel;

public class CourseSystemFragment_CoursePresenter extends BaseSLPresent<BaseSLFragment> {
    private CurriculumSystemMainModel model;

    public CourseSystemFragment_CoursePresenter(BaseSLFragment v) {
        super(v);
        this.model = CurriculumSystemMainModel.getInstance();
    }

    /**
     * Sends five keys: the page pair plus the three shared filters, with orders passed as the
     * given string.
     */
    public void queryCurriculumSystemMainList(String url,
                                              int pageNum, int pageSize, int subjectId, String orders, int curricType) {
        try {
            RequestParams params = new RequestParams();
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("subjectId", subjectId);
            params.put("orders", orders);
            params.put("curricType", curricType);
            addDisposable(model.queryCurriculumSystemMainList(url, params.getParamsMap(), mView));
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same filters as the paged query but sends no page keys, and goes to the model's
     * NoAttach method.
     */
    public void queryCurriculumSystemMainListNoAttach(String url, int subjectId, String orders, int curricType) {
        try {
            RequestParams params = new RequestParams();
            params.put("subjectId", subjectId);
            params.put("orders", orders);
            params.put("curricType", curricType);
            addDisposable(model.queryCurriculumSystemMainListNoAttach(url, params.getParamsMap(), mView));
        } catch (Exception e) {

        }
    }

    /**
     * from and to are sent in place of the page pair; for example, from 0 and to 9 with subjectId
     * 5 send all five keys to queryLessonFromTo.
     */
    public void queryLessonFromTo(String url, int from, int to, int subjectId, String orders, int curricType) {
        try {
            RequestParams params = new RequestParams();
            params.put("from", from);
            params.put("to", to);
            params.put("subjectId", subjectId);
            params.put("orders", orders);
            params.put("curricType", curricType);
            addDisposable(model.queryLessonFromTo(url, params.getParamsMap(), mView));
        } catch(Exception e) {

        }
    }
}
