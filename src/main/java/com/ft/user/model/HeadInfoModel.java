/*
 * Lazily created shared model whose one call posts the caller's field map to the
 * update-my-user-info path under UserPath.BASEURL_USERINFO.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HeadInfoModel extends BaseSLModel<UserService> {

    private static volatile HeadInfoModel sInstance = null;

    /**
     * Creates the instance once, even if the first calls overlap.
     */
    public static synchronized HeadInfoModel getInstance() {
        if (sInstance == null) {
            sInstance = new HeadInfoModel();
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
        // Identical in path and arguments to UserInfoModel.updateUserInfo, so a change to this
        // endpoint must be made in both.
        return Net.doRequest(tag, apiService.updateUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/updateMyUserInfo", map), callBack);
    }
}
