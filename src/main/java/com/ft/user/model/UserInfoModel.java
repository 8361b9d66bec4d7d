/*
 * Lazily created shared model that both writes and reads the current user's profile under
 * UserPath.BASEURL_USERINFO. updateUserInfo posts the caller's field map, and getUserInfo takes no
 * parameters. Both return the Disposable from Net.doRequest, and results reach the caller only
 * through the SLNetCallBack.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserInfoModel extends BaseSLModel<UserService> {

    private static volatile UserInfoModel sInstance = null;

    public static synchronized UserInfoModel getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfoModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 上传用户信息
     */
    public Disposable updateUserInfo(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Fields absent from the map are not sent; this method builds no defaults.
        return Net.doRequest(tag, apiService.updateUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/updateMyUserInfo", map), callBack);
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }
}
