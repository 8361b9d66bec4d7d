/*
 * Fetches the details of one of the user's own recitations from the singleton model, with the
 * activity as receiver and the handle registered through addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.YiGuiMyWorkDetailActivity;
import com.ft.course.model.YiGuiMyWorkDetailModel;

public class YiGuiMyWorkDetailPresenter extends BaseSLPresent<YiGuiMyWorkDetailActivity> {

    private YiGuiMyWorkDetailModel yiGuiDoHomeworkModel;

    public YiGuiMyWorkDetailPresenter(YiGuiMyWorkDetailActivity mView) {
        super(mView);
        this.yiGuiDoHomeworkModel = YiGuiMyWorkDetailModel.getInstance();
    }

    public void queryRecitationInfo(String userId, String id) {
        RequestParams params = new RequestParams();
        // The id is sent under the key "id"; the system work detail presenter sends the same kind
        // of value under "newsId".
        params.put("id", id);
        addDisposable(yiGuiDoHomeworkModel.queryRecitationInfo
                (userId, params.paramsMap, mView));
    }



}
