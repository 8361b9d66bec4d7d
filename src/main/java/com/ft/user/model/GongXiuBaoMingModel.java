/*
 * Lazily created shared model with a single paged query, sent under UserPath.BASEURL_COURSE rather
 * than the user-info base used by most sibling models.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GongXiuBaoMingModel extends BaseSLModel<UserService> {

    private static volatile GongXiuBaoMingModel sInstance = null;

    public static synchronized GongXiuBaoMingModel getInstance() {
        if (sInstance == null) {
            sInstance = new GongXiuBaoMingModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 加载我的共修或报名
     */
    public Disposable queryMyTogetReportPage(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // The map is forwarded unchanged as request parameters, so any paging values the endpoint
        // expects must already be in it. Net.doRequest returns the Disposable used for cancelling.
        return Net.doRequest(tag, apiService.queryMyTogetReportPage(UserPath.BASEURL_COURSE + "/api/news/queryMyTogetReportPage", map), callBack);
    }

}
