/*
 * Keeps one lazily created shared instance that sends the version-update query through
 * Net.doRequest. It uses UserPath.GET_UPDAREVERISON as the path and hands the result to the
 * caller's SLNetCallBack.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

public class AboutActivityModel extends BaseSLModel<UserService> {

    private static volatile AboutActivityModel sInstance = null;

    /**
     * Synchronized, so first calls that overlap still create only one instance; every later call
     * returns that same object.
     */
    public static synchronized AboutActivityModel getInstance() {
        if (sInstance == null) {
            sInstance = new AboutActivityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 查詢版本更新信息
     */
    public Disposable queryVersionUpdateInfo(String tag, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryVersionUpdateInfo(UserPath.GET_UPDAREVERISON), callBack);
    }


}
