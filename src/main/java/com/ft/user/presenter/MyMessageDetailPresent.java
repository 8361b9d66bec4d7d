/*
 * Marks one message as read for the message-detail screen. The message id is put in a map and
 * passed with the token and mView to MyMessageDetailModel, and the result goes to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.MyMessageDetailActivity;
import com.ft.user.model.MyMessageDetailModel;

public class MyMessageDetailPresent extends BaseSLPresent<MyMessageDetailActivity> {

    private MyMessageDetailModel myMessageModel = MyMessageDetailModel.getInstance();

    public MyMessageDetailPresent(MyMessageDetailActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 标记消息为已读
     *
     * @param token
     * @param id    消息id
     */
    public void updateReaded(String token, String id) {
        RequestParams params = new RequestParams();
        // The id is put as given, so the screen has to supply the id of the message it is showing.
        params.put("id", id);
        addDisposable(myMessageModel.updateReaded(token, params.getParamsMap(), mView));
    }

}
