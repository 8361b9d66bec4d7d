/*
 * Singleton model for the picture section. Each of its four request methods posts the caller's map
 * to its own HomeUrlPath through the matching HomeApiService method, and returns the Disposable
 * from Net.doRequest. The category and column-group paths are shared with the video, voice and
 * collection models, while the series and list paths are specific to pictures.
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
 *     desc   : 藏宝楼图片model
 */

public class Bao_PicModel extends BaseSLModel<HomeApiService> {
    private static volatile Bao_PicModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    public static synchronized Bao_PicModel getInstance() {
        if (instance == null) {
            instance = new Bao_PicModel();
        }
        return instance;
    }

    /**
     * 根据columnId查询系列
     */
    public Disposable getXiLieList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Uses the picture series path. The shared getXiLieList service method is switched to
        // other sections only by the path.
        return Net.doRequest(tag, apiService.getXiLieList(HomeUrlPath.POST_GETTUPIANXILIETLIE, map), callBack);
    }
    /**
     * 根据columnId查询图片列表
     */
    public Disposable queryPicPageHomeList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // The paging keys, if any, come from the caller's map.
        return Net.doRequest(tag, apiService.queryPicPageHomeList(HomeUrlPath.POST_GETPICLIST, map), callBack);
    }
    /**
     * 根据columnId查询分类
     */
    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Same path and service method as the video, voice and collection models, so any section
        // difference must be carried in the map.
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST, map), callBack);
    }


    /**
     * 根据columnId查询栏目组
     */
    public Disposable queryColumnGroup1(String tag, Map<String, String> map, SLNetCallBack callBack){
        // Posts to the same column-group path as the other section models.
        return Net.doRequest(tag,apiService.queryColumnGroup1(HomeUrlPath.POST_GETCOLUMNGROUPLIST1,map),callBack);
    }


}
