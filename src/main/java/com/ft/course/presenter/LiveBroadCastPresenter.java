/*
 * Fetches live-course data for a live broadcast screen, either through getLiveCurrilumInfo or
 * getLivePrepareCurrilumInfo on the live forum model, with the view.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.model.LiveForumModel;

public class LiveBroadCastPresenter extends BaseSLPresent<BaseSLActivity> {
    private LiveForumModel fixQuantityModel;

    public LiveBroadCastPresenter(BaseSLActivity v) {
        super(v);
        this.fixQuantityModel = LiveForumModel.getInstance();
    }

    public void getLiveCurrilumInfo(String url,long curricId){
        // curricId is turned into a decimal string and passed directly rather than in a parameter
        // map; for example, 1024 becomes "1024".
        addDisposable(fixQuantityModel.getLiveCurrilumInfo(url, curricId+"", mView));
    }

    public void getLivePrepareCurrilumInfo(String url,long curricId){
        // Here curricId goes into a parameter map as a long under the key curricId.
        RequestParams params = new RequestParams();
        params.put("curricId",curricId);
        addDisposable(fixQuantityModel.getLivePrepareCurrilumInfo(url, params.getParamsMap(), mView));
    }
}
