/*
 * Fetches the notification list for MyNotificationActivity through MyNotificationModel, passing
 * the token and mView and giving the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.MyNotificationActivity;
import com.ft.user.model.MyNotificationModel;

public class MyNotificationPresent extends BaseSLPresent<MyNotificationActivity> {

    private MyNotificationModel notificationModel = MyNotificationModel.getInstance();

    public MyNotificationPresent(MyNotificationActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 获取通知列表
     *
     * @param token
     */
    public void getNotificationList(String token) {
        // No field is put before the map is taken, so the model gets the map of an empty
        // RequestParams; no paging values are sent.
        RequestParams params = new RequestParams();
        addDisposable(notificationModel.getNotificationList(token, params.getParamsMap(), mView));
    }

}
