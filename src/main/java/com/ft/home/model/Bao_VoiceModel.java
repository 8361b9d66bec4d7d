/*
 * Singleton model for the voice section. It posts the caller's map through HomeApiService for
 * series, list, category and two column-group queries, and each call returns the Disposable from
 * Net.doRequest. It is the only model here that offers both column-group variants, each with its
 * own path and service method.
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
 *     desc   : 藏宝楼声音model
 */

public class Bao_VoiceModel extends BaseSLModel<HomeApiService>{
    private static volatile Bao_VoiceModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    public static synchronized Bao_VoiceModel getInstance() {
        if (instance == null) {
            instance = new Bao_VoiceModel();
        }
        return instance;
    }


    /**
     * 根据columnId查询系列
     */
    public Disposable getXiLieList(String tag, Map<String, String> map, SLNetCallBack callBack){
        // Shares the getXiLieList service method with the other sections, and the voice series
        // path is what differs.
        return Net.doRequest(tag,apiService.getXiLieList(HomeUrlPath.POST_GETVOICEXILIETLIE,map),callBack);
    }
    /**
     * 根据columnId查询声音列表
     */
    public Disposable queryVoiceHomeList(String tag, Map<String, String> map, SLNetCallBack callBack){
        // The paging keys, if any, come from the caller's map.
        return Net.doRequest(tag,apiService.queryVoiceHomeList(HomeUrlPath.POST_GETVOICELIST,map),callBack);
    }
    /**
     * 根据columnId查询分类
     */
    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack){
        // Identical to the category request in the other section models.
        return Net.doRequest(tag,apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST,map),callBack);
    }


    /**
     * 根据columnId查询栏目组
     */
    public Disposable queryColumnGroup2(String tag, Map<String, String> map, SLNetCallBack callBack){
        // Variant 2 uses queryColumnGroup2 with POST_GETCOLUMNGROUPLIST2, so it is a different
        // request from queryColumnGroup1 below despite the matching description.
        return Net.doRequest(tag,apiService.queryColumnGroup2(HomeUrlPath.POST_GETCOLUMNGROUPLIST2,map),callBack);
    }



    /**
     * 根据columnId查询栏目组
     */
    public Disposable queryColumnGroup1(String tag, Map<String, String> map, SLNetCallBack callBack){
        // Variant 1 is the same column-group request that the picture, video and collection models
        // make.
        return Net.doRequest(tag,apiService.queryColumnGroup1(HomeUrlPath.POST_GETCOLUMNGROUPLIST1,map),callBack);
    }


}
