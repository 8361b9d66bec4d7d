/*
 * Issues course-list queries for another curriculum-system fragment, using the filters subjectId,
 * orders and curricType against the curriculum-system model. The paged query and the NoAttach
 * variant both call the model's paged list method, and the variant uses a fixed page. The from/to
 * query calls queryLessonFromTo instead. Each return value is registered with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.course.model.CurriculumSystemMainModel;

public class CourseSystemFragment_YinDaoPresenter extends BaseSLPresent<BaseSLFragment> {
    private CurriculumSystemMainModel model;

    public CourseSystemFragment_YinDaoPresenter(BaseSLFragment v) {
        super(v);
        this.model = CurriculumSystemMainModel.getInstance();
    }

    /**
     * Sends the caller's page number and size alongside the three filters.
     */
    public void queryCurriculumSystemMainList(String url,
                                              int pageNum, int pageSize, int subjectId, String orders, int curricType) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("subjectId", subjectId);
        params.put("orders", orders);
        params.put("curricType", curricType);
        addDisposable(model.queryCurriculumSystemMainList(url, params.getParamsMap(), mView));
    }

    public void queryCurriculumSystemMainListNoAttach(String url,
                                                      int pageNum,
                                                      int pageSize,
                                                      int subjectId,
                                                      String orders,
                                                      int curricType) {
        RequestParams params = new RequestParams();
        params.put("subjectId", subjectId);
        params.put("orders", orders);
        params.put("curricType", curricType);
        // The page is fixed at number 1 with size 1000, so one request asks for up to 1000 items
        // in a single page through the same model method as the paged query.
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        addDisposable(model.queryCurriculumSystemMainList(url, params.getParamsMap(), mView));
    }

    /**
     * from and to are sent in place of a page pair, together with the three filters.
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
