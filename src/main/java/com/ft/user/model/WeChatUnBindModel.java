/*
 * Lazily created shared model with one call that posts the caller's map to the unbind path under
 * UserPath.BASEURL_USERINFO, the counterpart of BindWeChatModel.bindWeixin.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WeChatUnBindModel extends BaseSLModel<UserService> {

    private static volatile WeChatUnBindModel sInstance = null;

    public static synchronized WeChatUnBindModel getInstance() {
        if (sInstance == null) {
            sInstance = new WeChatUnBindModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 解绑微信
     */
    public Disposable unBindWeixin(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Net.doRequest starts the request. Disposing the returned Disposable cancels it, and the
        // outcome reaches only the callback.
        return Net.doRequest(tag, apiService.unBindWeixin(UserPath.BASEURL_USERINFO + "/webuser/change/unBindWeixin", map), callBack);
    }

}
