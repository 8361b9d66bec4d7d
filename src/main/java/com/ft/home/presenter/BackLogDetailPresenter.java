/*
 * Sends a query and a delete for one schedule through the shared detail model. Each call builds a
 * fresh request map, passes the activity as callback and registers the returned Disposable with
 * addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.BackLogDetailModel;
import com.ft.home.view.activity.BackLogDetailActiviy;

public class BackLogDetailPresenter extends BaseSLPresent<BackLogDetailActiviy> {

    private BackLogDetailModel model;

    public BackLogDetailPresenter(BackLogDetailActiviy mView) {
        super(mView);
        model = BackLogDetailModel.getInstance();
    }


    /**
     * id is sent as a long only when it is non-null. A null id still sends the request, just with
     * an empty map.
     */
    public void queryScheduleById(String tag, Long id) {
        RequestParams requestParams = new RequestParams();
        if (id != null) {
            requestParams.put("id", id.longValue());
        }
        addDisposable(model.queryScheduleById(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * Follows the same rule for id as the query, but calls the model's deleteSchelude.
     */
    public void deleteSchedule(String tag, Long id) {
        RequestParams requestParams = new RequestParams();
        if (id != null) {
            requestParams.put("id", id.longValue());
        }
        addDisposable(model.deleteSchelude(tag, requestParams.getParamsMap(), mView));
    }
}
