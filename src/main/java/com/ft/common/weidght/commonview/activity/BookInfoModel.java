/*
 * Provides one shared BookInfoModel that sends the news-by-id request. The request is built on the
 * service interface returned by setService and handed, with a callback, to Net.doRequest.
 */
package com.ft.common.weidght.commonview.activity;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BookInfoModel extends BaseSLModel<CommonApiService> {

    private static volatile BookInfoModel instance = null;

    @Override
    protected Class<CommonApiService> setService() {
        return CommonApiService.class;
    }


    /**
     * Creates the instance on first use; because the method is synchronized, concurrent first
     * calls share one object.
     */
    public static synchronized BookInfoModel getInstance()
    {
        if (instance == null)
        {
            instance = new BookInfoModel();
        }
        return instance;
    }

    /**
     * Returns the Disposable from Net.doRequest so the caller can cancel the request. The tag is
     * passed along with it.
     */
    public Disposable getNewsById(String tag, Map<String,String> params, SLNetCallBack netCallBack){
        return Net.doRequest(tag,apiService.queryNewsById(CommonUrlPath.POST_GET_ANDROIDNEWS,params),netCallBack);
    }
}
