/*
 * Fetches one course's details by id for a CurriculumSystemMain_NewActivity through the shared
 * SystemMainActivityModel, registering the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.model.SystemMainActivityModel;

public class SystemMainActivityPresenter extends BaseSLPresent<CurriculumSystemMain_NewActivity> {


    private SystemMainActivityModel classScheduleModel;

    public SystemMainActivityPresenter(CurriculumSystemMain_NewActivity mView) {
        super(mView);
        classScheduleModel=SystemMainActivityModel.getInstance();
    }



    /**
     * 通过id查询课程详情
     *
     * @param tag 标识TAG
     * @param id  课程ID
     */
    public void querySubjetById(String tag, String id) {
        RequestParams params = new RequestParams();
        // Here id is a String, not an unboxed Long, and it is sent without any null check.
        params.put("id", id);
        addDisposable(classScheduleModel.querySubjetById(tag, params.getParamsMap(), mView));
    }


}
