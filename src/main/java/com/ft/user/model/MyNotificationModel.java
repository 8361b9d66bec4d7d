/*
 * Lazily created shared model with one call that fetches the notification list from
 * CommonUrlPath.S_USER_NOTIFICATIONLIST instead of a UserPath base.
 */
package com.ft.user.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyNotificationModel extends BaseSLModel<UserService> {

    private static volatile MyNotificationModel sInstance = null;

    public static synchronized MyNotificationModel getInstance() {
        if (sInstance == null) {
            sInstance = new MyNotificationModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 获取通知列表
     */
    public Disposable getNotificationList(String tag, Map<String, String> blockIds, SLNetCallBack callBack) {
        // The blockIds map is forwarded as-is as request parameters. Net.doRequest sends it,
        // reports the outcome to the callback and returns a Disposable for cancellation.
        return Net.doRequest(tag, apiService.getNotificationList(CommonUrlPath.S_USER_NOTIFICATIONLIST, blockIds), callBack);
    }



}
