/*
 * Puts the fields of a schedule entry into one request map and sends it through the shared
 * add-schedule model. The activity itself is passed as the response callback. The Disposable the
 * model returns goes to the inherited addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.AddBackLogActivityModel;
import com.ft.home.view.activity.AddBackLogActivity;

public class AddBackLogActivityPresenter extends BaseSLPresent<AddBackLogActivity> {
    private AddBackLogActivityModel model;

    public AddBackLogActivityPresenter(AddBackLogActivity mView) {
        super(mView);
        model = AddBackLogActivityModel.getInstance();
    }

    /**
     * Every field except id is put into the request as given. id goes in as an int, and only when
     * it is non-null. For example, id 7 sends "id"=7, while a null id sends a request with no id
     * key at all.
     */
    public void addOrUpdateSchelude(
            String tag,
            String title,
            Integer id,
            String isAllDay,
            String remDate,
            String remTime,
            int repeatType,
            int isAhead,
            int aheadTime,
            String remark) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", title);
        if (id != null) {
            requestParams.put("id", id.intValue());
        }
        requestParams.put("isAllDay", isAllDay);
        requestParams.put("remDate", remDate);
        requestParams.put("remTime", remTime);
        requestParams.put("repeatType", repeatType);
        requestParams.put("isAhead", isAhead);
        requestParams.put("aheadTime", aheadTime);
        requestParams.put("remark", remark);
        addDisposable(model.addSchelude(tag, requestParams.getParamsMap(), mView));
    }
}
