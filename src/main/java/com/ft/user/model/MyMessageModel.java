/*
 * Lazily created shared model that fetches a page of the user's messages under
 * UserPath.BASEURL_MESSAGE.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyMessageModel extends BaseSLModel<UserService> {

    private static volatile MyMessageModel sInstance = null;

    public static synchronized MyMessageModel getInstance() {
        if (sInstance == null) {
            sInstance = new MyMessageModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /** 消息列表*/
    public Disposable getMessageList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // The public name getMessageList differs from the service method getMyMessageList. The map
        // carries the query and paging values unchanged, and the Disposable cancels the request.
        return Net.doRequest(tag, apiService.getMyMessageList(UserPath.BASEURL_MESSAGE + "/api/message/queryPageMyMessage", map), callBack);
    }

}
