/*
 * Lazily created shared model that sends a bind request with the caller's parameter map and reads
 * back the current user's info, both under the UserPath.BASEURL_USERINFO base. Requests go through
 * Net.doRequest, which reports to the SLNetCallBack and returns a Disposable.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BindWeChatModel extends BaseSLModel<UserService> {

    private static volatile BindWeChatModel sInstance = null;

    public static synchronized BindWeChatModel getInstance() {
        if (sInstance == null) {
            sInstance = new BindWeChatModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 绑定微信
     */
    public Disposable bindWeixin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.bindWeixin(UserPath.BASEURL_USERINFO + "/webuser/change/bindWeixin", map), callBack);
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        // Takes no parameter map; the endpoint is addressed only by the base plus a fixed path,
        // the same path the sibling models use.
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }
}
