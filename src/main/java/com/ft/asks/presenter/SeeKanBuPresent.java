/*
 * Drives SeeKanBuActivity's data loads through SeeKanBuModel with five parameterless calls for the
 * banner, info, FaXiang, YingXiang and NianSong sections. Each call builds an empty RequestParams,
 * passes its map, the tag and mView to the matching model method, and registers the result with
 * addDisposable. The calls are independent, so any subset may be made in any order.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.SeeKanBuActivity;
import com.ft.asks.model.SeeKanBuModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class SeeKanBuPresent extends BaseSLPresent<SeeKanBuActivity> {

    private SeeKanBuModel seeKanBuModel;

    public SeeKanBuPresent(SeeKanBuActivity activity) {
        super(activity);
        seeKanBuModel = SeeKanBuModel.getInstance();
    }

    public void getBannerList(String tag){
        RequestParams params = new RequestParams();
        // The presenter method is named getBannerList, while the model method it calls is
        // getKanBuBannerList; callers use the presenter's name.
        addDisposable(seeKanBuModel.getKanBuBannerList(tag,params.getParamsMap(), mView));
    }

    public void getKanBuInfo(String tag){
        RequestParams params = new RequestParams();
        // Each getKanBu method below repeats this pattern, and none sends parameters, so the tag
        // and view are the only inputs from here.
        addDisposable(seeKanBuModel.getKanBuInfo(tag,params.getParamsMap(), mView));
    }
    public void getKanBuFaXiang(String tag){
        RequestParams params = new RequestParams();
        addDisposable(seeKanBuModel.getKanBuFaXiang(tag,params.getParamsMap(), mView));
    }
    public void getKanBuYingXiang(String tag){
        RequestParams params = new RequestParams();
        addDisposable(seeKanBuModel.getKanBuYingXiang(tag,params.getParamsMap(), mView));
    }
    public void getKanBuNianSong(String tag){
        RequestParams params = new RequestParams();
        addDisposable(seeKanBuModel.getKanBuNianSong(tag,params.getParamsMap(), mView));
    }
}
