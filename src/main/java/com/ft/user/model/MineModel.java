/*
 * Lazily created shared model with three parameterless reads: the user's info, the unread message
 * count and a user form. Each read targets a different UserPath base (BASEURL_USERINFO,
 * BASEURL_MESSAGE, BASEURL_HOME_SYS), so moving one service means editing only its method.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

public class MineModel extends BaseSLModel<UserService> {

    private static volatile MineModel sInstance = null;

    public static synchronized MineModel getInstance() {
        if (sInstance == null) {
            sInstance = new MineModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**获取用户信息*/
    public Disposable getUserInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo"), callBack);
    }

    /**
     * Addressed under the message base. The count arrives through the callback, and the returned
     * Disposable cancels the request.
     */
    public Disposable queryNotReadedCount(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryNotReadedCount(UserPath.BASEURL_MESSAGE + "/api/message/queryNotReadedCount"), callBack);
    }
    public Disposable getMineFormInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getMineFormInfo(UserPath.BASEURL_HOME_SYS +"/api/form/getUserForm"), callBack);
    }
}
