/*
 * Lazily created shared model for the phone-binding flow: it requests a verification code, submits
 * the third-party account registration, and fetches the current user's info. Each method wraps a
 * UserService call in Net.doRequest and returns the Disposable so the caller can cancel the
 * request.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BindPhoneModel extends BaseSLModel<UserService> {

    private static volatile BindPhoneModel sInstance = null;

    public static synchronized BindPhoneModel getInstance() {
        if (sInstance == null) {
            sInstance = new BindPhoneModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 登录-----获取登录验证码
     */
    public Disposable getCode(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Uses a fixed absolute address instead of a UserPath base, so moving the login host means
        // editing this string and the one in toWXLogin.
        return Net.doRequest(tag, apiService.getCode("https://sso.service.example/sso/do/rest2/webuser/login/sendRegisterVerifyCode", map), callBack);
    }


    /**
     * 第三方登录绑定
     */
    public Disposable toWXLogin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.toWXLogin("https://sso.service.example/sso/do/rest2/webuser/login/registerWeiXinUser", map), callBack);
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }
}
