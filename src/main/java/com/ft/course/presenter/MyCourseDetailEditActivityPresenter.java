/*
 * Backs the course edit screen: listing songs, loading, deleting and saving a course. All of these
 * go through the shared CreateCourseActivityMode, each with a fresh parameter map, and each
 * returned handle is registered with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.MyCourseEditActivity;
import com.ft.course.model.CreateCourseActivityMode;

public class MyCourseDetailEditActivityPresenter extends BaseSLPresent<MyCourseEditActivity> {

    private CreateCourseActivityMode model = CreateCourseActivityMode.getInstance();

    public MyCourseDetailEditActivityPresenter(MyCourseEditActivity mView) {
        super(mView);
    }

    //获取所有曲目
    public void getSongs(String tag, int pageNum, int pageSize, String searchStr) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("type", searchStr);
        addDisposable(model.getSong(tag, params.getParamsMap(), mView));
    }

    public void getCourseById(String tag, Long id) {
        RequestParams params = new RequestParams();
        // As in getCourseById elsewhere, a null id throws NullPointerException on unboxing before
        // the request is built.
        params.put("id", id.longValue());
        addDisposable(model.getCourseById(tag, params.getParamsMap(), mView));
    }

    public void deleteCourse(String tag, long id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(model.deleteCourse(tag, params.getParamsMap(), mView));
    }

    public void updateCourse(String tag, Long id, String title, long preId, long finId,String sutIds ) {
        RequestParams params = new RequestParams();
        // When id is null no id key is sent, so saveCourse receives only title, preId, finId and
        // sutIds.
        if(id != null){
            params.put("id", id.longValue());
        }
        params.put("title", title);
        params.put("preId", preId);
        params.put("finId", finId);
        // sutIds is passed through as one string; joining several ids into it is up to the caller.
        params.put("sutIds", sutIds);
        addDisposable(model.saveCourse(tag, params.getParamsMap(), mView));
    }

}
