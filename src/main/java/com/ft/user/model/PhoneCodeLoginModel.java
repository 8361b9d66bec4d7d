/*
 * Lazily created shared model for the verification-code login flow: requesting a code, logging in
 * with it, the third-party registration and login calls, and reading the user's profile. Four of
 * the five methods post to fixed absolute addresses on one login host, while getUserInfo uses
 * UserPath.BASEURL_USERINFO. Each wraps a UserService call in Net.doRequest and returns its
 * Disposable.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PhoneCodeLoginModel extends BaseSLModel<UserService> {

    private static volatile PhoneCodeLoginModel sInstance = null;

    public static synchronized PhoneCodeLoginModel getInstance() {
        if (sInstance == null) {
            sInstance = new PhoneCodeLoginModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 验证码登录
     */
    public Disposable phoneCodeLogin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Parameters come only from the caller's map; this method adds none of its own.
        return Net.doRequest(tag, apiService.phoneCodeLogin("https://sso.service.example/sso/do/rest2/webuser/login/loginTokenByVerifyCode", map), callBack);
    }

    /**
     * 登录-----获取登录验证码
     */
    public Disposable getCode(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Same endpoint and arguments as BindPhoneModel.getCode. toWXLogin and Thridlogin below
        // likewise match BindPhoneModel and LoginModel, so an address change must be repeated in
        // each copy.
        return Net.doRequest(tag, apiService.getCode("https://sso.service.example/sso/do/rest2/webuser/login/sendRegisterVerifyCode", map), callBack);
    }


    /**
     * 第三方登录绑定
     */
    public Disposable toWXLogin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.toWXLogin("https://sso.service.example/sso/do/rest2/webuser/login/registerWeiXinUser", map), callBack);
    }

    /**
     * Capitalised name, as in LoginModel; it delegates to UserService.thridLogin.
     */
    public Disposable Thridlogin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.thridLogin("https://sso.service.example/sso/do/rest2/webuser/login/loginTokenByWeixin", map), callBack);
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }
}
