/*
 * Serves the bind-WeChat screen. The WeChat identity fields are sent to BindWeChatModel to link
 * the account, and the user profile can be fetched again. Every call passes the token and mView to
 * the model and gives the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.BindWeChatActivity;
import com.ft.user.model.BindWeChatModel;

public class BindWeChatPresent extends BaseSLPresent<BindWeChatActivity> {

    private BindWeChatModel bindWeChatModel = BindWeChatModel.getInstance();

    public BindWeChatPresent(BindWeChatActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 绑定微信号
     *
     * @param token
     * @param openid
     * @param nickname
     * @param headimgurl
     * @param unionid
     */
    public void bindWeixin(String token, String openid, String nickname, String headimgurl, String unionid) {
        // Unlike toWXLogin in BindPhonePresent, no phone number or code is sent. Only the four
        // WeChat fields go in, each under the key of the same name.
        RequestParams params = new RequestParams();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        params.put("unionid", unionid);
        addDisposable(bindWeChatModel.bindWeixin(token, params.getParamsMap(), mView));
    }

    /**
     * 请求用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        addDisposable(bindWeChatModel.getUserInfo(token, mView));
    }

}
