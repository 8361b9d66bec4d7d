/*
 * Sends a new avatar address for the head-info screen. The address is wrapped in a one-entry map
 * and passed with the token and mView to HeadInfoModel, and the result goes to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.HeadInfoActivity;
import com.ft.user.model.HeadInfoModel;

public class HeadInfoPresent extends BaseSLPresent<HeadInfoActivity> {

    private HeadInfoModel headInfoModel = HeadInfoModel.getInstance();

    public HeadInfoPresent(HeadInfoActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 修改头像
     *
     * @param token
     * @param headimgurl
     */
    public void updateUserInfo(String token, String headimgurl) {
        RequestParams params = new RequestParams();
        // Only headimgurl is sent, and nothing here checks that it is empty or well formed.
        params.put("headimgurl", headimgurl);
        addDisposable(headInfoModel.updateUserInfo(token, params.getParamsMap(), mView));
    }

}
