/*
 * Requests the full YiGui list for a YiGuiAllFragment from the shared YiGuiAllModel and registers
 * the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.YiGuiAllFragment;
import com.ft.course.model.YiGuiAllModel;

public class YiGuiAllPresenter extends BaseSLPresent<YiGuiAllFragment> {

    private YiGuiAllModel addWorkModel = YiGuiAllModel.getInstance();

    public YiGuiAllPresenter(YiGuiAllFragment mView) {
        super(mView);
    }

    /**
     * 查询所有仪轨
     * @param tag
     */
    public void queryYiGui(String tag) {
        // No parameter map is built; the model call takes only the tag and the view.
        addDisposable(addWorkModel.queryYiGui(tag, mView));
    }

}
