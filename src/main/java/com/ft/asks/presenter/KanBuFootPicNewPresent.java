/*
 * Builds parameter maps for image-list and detail queries from ImageListActivity and forwards them
 * to the object returned by KanBuFootPicNewModel.getInstance(). Each method pairs the map with the
 * tag and mView, then registers the model's result through addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.ImageListActivity;
import com.ft.asks.model.KanBuFootPicNewModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class KanBuFootPicNewPresent extends BaseSLPresent<ImageListActivity> {

    private KanBuFootPicNewModel kanBuFootPicModel;

    public KanBuFootPicNewPresent(ImageListActivity activity) {
        super(activity);
        kanBuFootPicModel = KanBuFootPicNewModel.getInstance();
    }

    public void queryNextFootprintImages(String tag, String columnId, int num){
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        params.put("num", num);
        // Both columnId and num are sent as given; nothing here checks num's range or columnId for
        // null.
        addDisposable(kanBuFootPicModel.queryNextFootprintImages(tag, params.getParamsMap(), mView));
    }
    /**
     * 分页查看图集列表
     * newsId  查询id
     * pageNum   当前页码
     * pageSize  每页显示的条数
     */
    public void queryNewsImagePage(String tag, String newsId, int pageNum, int pageSize){
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // pageNum and pageSize are passed through unchecked, so whether pages start at 0 or 1 is
        // decided by the model or the server.
        addDisposable(kanBuFootPicModel.queryNewsImagePage(tag, params.getParamsMap(), mView));
    }

    /**
     * 查询详情信息
     */
    public void queryAndroidDetailById(String tag,String newsId){
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        addDisposable(kanBuFootPicModel.queryAndroidDetailById(tag,params.paramsMap,mView));
    }
}
