/*
 * Singleton model that fetches one page of entries for a column. It posts the caller's map to
 * POST_GETYIGUIDETAIL, and Net.doRequest delivers the response to the callback.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 *     desc   : 藏宝楼一轨详情model
 */

public class BaoYiGuiDetailModel extends BaseSLModel<HomeApiService>{
    private static volatile BaoYiGuiDetailModel instance;
    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }
    /**
     * The synchronized method and the volatile field together make concurrent first calls create a
     * single instance. Later calls return that same instance.
     */
    public static synchronized BaoYiGuiDetailModel getInstance() {
        if (instance == null) {
            instance = new BaoYiGuiDetailModel();
        }
        return instance;
    }


    /**
     * 根据columnId分页数据
     */
    public Disposable queryPageRituaByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack){

        // The paging and column keys are whatever the caller put in the map; nothing is added
        // here.
        return Net.doRequest(tag,apiService.queryPageRituaByColumnId(HomeUrlPath.POST_GETYIGUIDETAIL,map),callBack);
    }
}
