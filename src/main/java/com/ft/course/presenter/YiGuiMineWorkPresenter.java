/*
 * Presenter for a user's own recitations that forwards paged queries, deletion by id and
 * reordering to the singleton model. Each call builds its request map, passes the activity as the
 * receiver and registers the returned handle through addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.YiGuiMineWorkActivity;
import com.ft.course.model.YiGuiMineWorkModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiGuiMineWorkPresenter extends BaseSLPresent<YiGuiMineWorkActivity> {

    private YiGuiMineWorkModel yiGuiDoHomeworkModel;

    public YiGuiMineWorkPresenter(YiGuiMineWorkActivity mView) {
        super(mView);
        this.yiGuiDoHomeworkModel = YiGuiMineWorkModel.getInstance();
    }

    public void queryMyRecitation(String userId, int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        // The server-side key is "pageNum", not "pageNumber", so the parameter name and the key
        // differ on purpose.
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNumber);
        addDisposable(yiGuiDoHomeworkModel.queryMyRecitation
                (userId, params.paramsMap, mView));
    }
    public void removeRecitationById(String userId, int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(yiGuiDoHomeworkModel.removeRecitationById
                (userId, params.paramsMap, mView));
    }

    /**
     * A plain HashMap is used here, not RequestParams, and the whole id list is stored under the
     * single key "ids" in the order the caller gives.
     */
    public void sortMyRecitatio(String userId, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids",ids);
        addDisposable(yiGuiDoHomeworkModel.sortMyRecitatio(userId, map, mView));
    }



}
