/*
 * Lazily created shared model whose one call sends the log-out request under
 * UserPath.BASEURL_USERINFO.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SettingsModel extends BaseSLModel<UserService> {

    private static volatile SettingsModel sInstance = null;

    public static synchronized SettingsModel getInstance() {
        if (sInstance == null) {
            sInstance = new SettingsModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 退出登录
     */
    public Disposable loginOut(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // The map is posted as-is. Nothing here changes stored state, so any local session
        // clearing is left to whatever handles the callback.
        return Net.doRequest(tag, apiService.loginOut(UserPath.BASEURL_USERINFO + "/webuser/change/loginout", map), callBack);
    }
}
