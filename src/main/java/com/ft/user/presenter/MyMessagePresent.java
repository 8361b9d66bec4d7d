/*
 * Loads pages of the user's message list for MyMessageListActivity. It sends pageNum and pageSize
 * through MyMessageModel with the token and mView, and gives the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.MyMessageListActivity;
import com.ft.user.model.MyMessageModel;

public class MyMessagePresent extends BaseSLPresent<MyMessageListActivity> {

    private MyMessageModel myMessageModel = MyMessageModel.getInstance();

    public MyMessagePresent(MyMessageListActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 我的消息列表
     * @param token
     * @param pageNum
     * @param pageSize
     */
    public void getMessageList(String token, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // The page values go in as ints unchanged. For example, the first page of 20 sends
        // pageNum=1 and pageSize=20 if the caller numbers pages from 1.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(myMessageModel.getMessageList(token, params.getParamsMap(), mView));
    }

}
