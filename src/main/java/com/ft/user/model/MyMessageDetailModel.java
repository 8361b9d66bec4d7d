/*
 * Lazily created shared model whose one call marks messages as read by posting the caller's map
 * under UserPath.BASEURL_MESSAGE. MyMessageModel uses the same base for listing.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyMessageDetailModel extends BaseSLModel<UserService> {

    private static volatile MyMessageDetailModel sInstance = null;

    public static synchronized MyMessageDetailModel getInstance() {
        if (sInstance == null) {
            sInstance = new MyMessageDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /** 标记消息已读*/
    public Disposable updateReaded(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Which messages get marked depends entirely on the map's contents; this method adds no
        // parameters of its own.
        return Net.doRequest(tag, apiService.updateReaded(UserPath.BASEURL_MESSAGE + "/api/message/updateReaded", map), callBack);
    }

}
