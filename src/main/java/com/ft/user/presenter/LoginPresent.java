/*
 * Backs the login screen with two LoginModel calls: a WeChat login keyed by openid, and a
 * user-profile fetch. Each call passes the token and mView and gives the model's result to
 * addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.LoginActivity;
import com.ft.user.model.LoginModel;

public class LoginPresent extends BaseSLPresent<LoginActivity> {
    private LoginModel loginModel = LoginModel.getInstance();

    public LoginPresent(LoginActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 微信登录
     *
     * @param token
     * @param openid
     */
    public void Thridlogin(String token, String openid) {
        RequestParams params = new RequestParams();
        // openid is the only field in this login request; no phone or verification code goes with
        // it.
        params.put("openid", openid);
        addDisposable(loginModel.Thridlogin(token, params.getParamsMap(), mView));
    }

    /**
     * 请求用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        addDisposable(loginModel.getUserInfo(token, mView));
    }

}
