/*
 * Requests the system Recitation list for a YiGuiHomeworkChooseYiguiActivity from the shared
 * YiGuiHomeworkChooseYiguiModel and registers the returned handle with addDisposable. No
 * parameters are sent, only the tag and the view.
 */
package com.ft.course.presenter;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.YiGuiHomeworkChooseYiguiActivity;
import com.ft.course.model.YiGuiHomeworkChooseYiguiModel;

public class YiGuiHomeworkChooseYiguiPresenter extends BaseSLPresent<YiGuiHomeworkChooseYiguiActivity> {

    private YiGuiHomeworkChooseYiguiModel model = YiGuiHomeworkChooseYiguiModel.getInstance();
    public YiGuiHomeworkChooseYiguiPresenter(YiGuiHomeworkChooseYiguiActivity mView) {
        super(mView);
    }

    /**
     * 查询所有仪轨
     * @param tag
     */
    public void querySysRecitation(String tag) {
        addDisposable(model.querySysRecitation(tag, mView));
    }


}
