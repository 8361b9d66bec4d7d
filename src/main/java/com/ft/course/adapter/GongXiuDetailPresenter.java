/*
 * Builds request parameters for GongXiuDetailActivity's video and attachment lookups and hands
 * each call to GongXiuDetailModel. Each method creates a fresh RequestParams and puts one key in
 * it. It then calls the model with the token, the parameter map and mView, and passes whatever the
 * model returns to addDisposable. The methods do not depend on one another and may be called in
 * any order.
 */
package com.ft.course.adapter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.GongXiuDetailActivity;
import com.ft.course.model.GongXiuDetailModel;

public class GongXiuDetailPresenter extends BaseSLPresent<GongXiuDetailActivity> {

    /**
     * Fetched once in the constructor from GongXiuDetailModel.getInstance(), and used by every
     * request this presenter sends.
     */
    private GongXiuDetailModel doWorkDetailModel;

    public GongXiuDetailPresenter(GongXiuDetailActivity view) {
        super(view);
        doWorkDetailModel = GongXiuDetailModel.getInstance();
    }


    public void getVideoAuth(String token,String vid){
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid",vid);
        addDisposable(doWorkDetailModel.getVideoAuth(token,requestParams.getParamsMap(),mView));
    }

    public void getVideoUrl(String token,String vid){
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid",vid);
        addDisposable(doWorkDetailModel.getVideoUrl(token,requestParams.getParamsMap(),mView));
    }

    public void queryNewsAttachList(String token, String newsId){
        RequestParams requestParams = new RequestParams();
        requestParams.put("newsId", newsId);
        addDisposable(doWorkDetailModel.queryNewsAttachList(token, requestParams.paramsMap, mView));
    }

    public void queryAndroidDetailById(String token, String pushId){
        RequestParams requestParams = new RequestParams();
        // When pushId is null, the newsId key is left out and the request is still sent, just
        // without it.
        if (pushId!=null){
            requestParams.put("newsId", pushId);
        }

        addDisposable(doWorkDetailModel.queryAndroidDetailById(token, requestParams.paramsMap, mView));
    }

    public void getVideoPlayInfos(String token,String vid){
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid",vid);
        addDisposable(doWorkDetailModel.getVideoPlayinfos(token,requestParams.getParamsMap(),mView));
    }
}
