/*
 * Fetches the details of a system recitation from the singleton model, with the activity as
 * receiver and the handle registered through addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.YiGuiSysWorkDetailActivity;
import com.ft.course.model.YiGuiSysWorkDetailModel;

public class YiGuiSysWorkDetailPresenter extends BaseSLPresent<YiGuiSysWorkDetailActivity> {

    private YiGuiSysWorkDetailModel yiGuiDoHomeworkModel;

    public YiGuiSysWorkDetailPresenter(YiGuiSysWorkDetailActivity mView) {
        super(mView);
        this.yiGuiDoHomeworkModel = YiGuiSysWorkDetailModel.getInstance();
    }

    public void queryRecitationInfo(String userId, String id) {
        RequestParams params = new RequestParams();
        // The id goes under "newsId", whereas the user's own work detail uses "id".
        params.put("newsId", id);
        addDisposable(yiGuiDoHomeworkModel.queryRecitationInfo
                (userId, params.paramsMap, mView));
    }



}
