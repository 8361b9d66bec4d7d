/*
 * Sends schedule updates and deletes through the shared edit model, with the edit activity as
 * response callback. Each call builds its own request map and passes the model's Disposable to
 * addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.BackLogEditModel;
import com.ft.home.view.activity.BackLogEditActivity;

public class BackLogEditPresenter extends BaseSLPresent<BackLogEditActivity> {
    private BackLogEditModel model;

    public BackLogEditPresenter(BackLogEditActivity mView) {
        super(mView);
        model = BackLogEditModel.getInstance();
    }

    /**
     * Takes the same fields as the add-schedule request, but id is a Long sent as a long and the
     * call goes to updateSchelude. A null id leaves the key out and every other field is still
     * sent. For example, id 42 with aheadTime 15 sends "id"=42 and "aheadTime"=15.
     */
    public void updateSchedule(
            String tag,
            String title,
            Long id,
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
            requestParams.put("id", id.longValue());
        }
        requestParams.put("isAllDay", isAllDay);
        requestParams.put("remDate", remDate);
        requestParams.put("remTime", remTime);
        requestParams.put("repeatType", repeatType);
        requestParams.put("isAhead", isAhead);
        requestParams.put("aheadTime", aheadTime);
        requestParams.put("remark", remark);
        addDisposable(model.updateSchelude(tag, requestParams.getParamsMap(), mView));
    }

    /**
     * A null id omits the key but does not stop the delete request.
     */
    public void deleteSchedule(String tag, Long id) {
        RequestParams requestParams = new RequestParams();
        if (id != null) {
            requestParams.put("id", id.longValue());
        }
        addDisposable(model.deleteSchelude(tag, requestParams.getParamsMap(), mView));
    }


}
