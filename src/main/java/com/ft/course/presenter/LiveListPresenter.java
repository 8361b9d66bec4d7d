/*
 * Fetches current and past live lists for a ZhiBoListActivity through the shared LiveListModel,
 * registering each returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.course.activity.ZhiBoListActivity;
import com.ft.course.model.LiveListModel;
import com.google.gson.Gson;

import java.util.List;

public class LiveListPresenter extends BaseSLPresent<ZhiBoListActivity> {

    private LiveListModel chooseCourseModel = LiveListModel.getInstance();

    public LiveListPresenter(ZhiBoListActivity mView) {
        super(mView);
    }

    /**
     * 获取实时课程列表数据
     */
    public void getLiveList(String tag) {
        // No parameter map is built here; the model call takes only the tag and the view.
        addDisposable(chooseCourseModel.getLiveList(tag, mView));
    }

    public void getLiveListHistroy(String tag, int pageSize, int pageNum, List<Long> notIds) {
        RequestParams params = new RequestParams();

        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // When CollectionsTool reports notIds empty, the key is left out; otherwise the ids are
        // sent as one JSON array string such as [3,7].
        if(!CollectionsTool.isEmpty(notIds)){
            params.put("notIds", new Gson().toJson(notIds));
        }
        addDisposable(chooseCourseModel.getLiveListHistroy(tag, params.getParamsMap(), mView));
    }
}
