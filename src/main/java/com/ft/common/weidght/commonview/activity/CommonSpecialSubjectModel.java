/*
 * A lazily created singleton that sends the paged related-news request through the service type
 * returned by setService. Net.doRequest passes the result to the caller's callback, and the
 * returned Disposable lets the caller cancel the request.
 */
package com.ft.common.weidght.commonview.activity;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommonSpecialSubjectModel extends BaseSLModel<CommonApiService> {
    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }

    private static CommonSpecialSubjectModel instance;

    /**
     * synchronized, so two first calls made at the same time cannot create two instances.
     */
    public static synchronized CommonSpecialSubjectModel getInstance() {
        if (instance == null) {
            instance = new CommonSpecialSubjectModel();
        }
        return instance;
    }

    public Disposable queryPageRefNewsByNewsId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryPageRefNewsByNewsId(CommonUrlPath.QUERY_PAGEREFNEWS_BYID,
                map), callBack);
    }
}
