/*
 * Lazily created shared model for third-party login: Thridlogin posts the caller's map to a fixed
 * login endpoint, and getUserInfo reads the current user's profile. Both return the Disposable
 * from Net.doRequest so the caller can cancel the request.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginModel extends BaseSLModel<UserService> {

    private static volatile LoginModel sInstance = null;

    public static synchronized LoginModel getInstance() {
        if (sInstance == null) {
            sInstance = new LoginModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 第三方登录
     */
    public Disposable Thridlogin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // The public name is Thridlogin with a capital T, while the UserService method it calls is
        // thridLogin; callers must use the former.
        return Net.doRequest(tag, apiService.thridLogin("https://sso.service.example/sso/do/rest2/webuser/login/loginTokenByWeixin", map), callBack);
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }
}
