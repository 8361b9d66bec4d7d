/*
 * Shared single-instance model behind a video list screen. Its three requests differ only in the
 * service method and HomeUrlPath constant; each passes the caller's tag, map and callback straight
 * to Net.doRequest and returns its Disposable.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MoreVideoModel extends BaseSLModel<HomeApiService>{
    private static volatile MoreVideoModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Synchronized lazy creation, so only one instance is ever built.
     */
    public static synchronized MoreVideoModel getInstance() {
        if (instance == null) {
            instance = new MoreVideoModel();
        }
        return instance;
    }


    public Disposable queryVideosByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryVideosByColumnId(HomeUrlPath.POST_GETMOREVIDEOLIST, map), callBack);
    }

    /**
     * Same path and service call as the method of this name in MorePicModel, MoreVoiceModel and
     * MoreWenJiModel.
     */
    public Disposable queryListNewsAndSizeByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListNewsAndSizeByColumnId(HomeUrlPath.POST_GETMZILANMULIST, map), callBack);

    }


    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST, map), callBack);
    }
}
