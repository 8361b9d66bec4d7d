/*
 * Shared single-instance model behind a picture list screen. It sends three requests: pictures by
 * column id, the category list, and the news-and-size list per column. Each is forwarded with the
 * caller's map to a HomeUrlPath endpoint through Net.doRequest.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MorePicModel extends BaseSLModel<HomeApiService> {


    private static volatile MorePicModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * The first call creates the instance; synchronized keeps it to one.
     */
    public static synchronized MorePicModel getInstance() {
        if (instance == null) {
            instance = new MorePicModel();
        }
        return instance;
    }


    public Disposable queryPicsByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryPicsByColumnId(HomeUrlPath.POST_GETMORETUPIANLIST, map), callBack);
    }


    /**
     * Same path and service call as getFenLeiList in MoreVideoModel, MoreVoiceModel,
     * MoreWenJiModel and Bao_WenJiModel.
     */
    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST, map), callBack);
    }


    public Disposable queryListNewsAndSizeByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListNewsAndSizeByColumnId(HomeUrlPath.POST_GETMZILANMULIST, map), callBack);
    }
}
