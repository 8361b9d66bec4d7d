/*
 * Issues HomeFragment's requests to HomeFragmentModel and registers each returned handle with
 * addDisposable. Three of the methods send no parameters and pass only the tag and the view.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.HomeFragmentModel;
import com.ft.home.view.fragment.HomeFragment;
import com.google.gson.Gson;

import java.util.List;

public class HomePresenter extends BaseSLPresent<HomeFragment> {

    private HomeFragmentModel model;

    public HomePresenter(HomeFragment homeFragment) {
        super(homeFragment);
        model = HomeFragmentModel.getInstance();
    }

    public void getNotificetion(String tag) {
        addDisposable(model.getLiveNotification(tag, mView));
    }

    public void getMasterSayingToday(String tag, Integer startDate, Integer endDate) {
        RequestParams params = new RequestParams();
        // The range is all or nothing: if either bound is null, neither startDate nor endDate is
        // sent.
        if (startDate != null && endDate != null) {
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        }
        addDisposable(model.qureyListMasterSaying(tag, params.paramsMap, mView));
    }

    public void getConcerns(String tag) {
        addDisposable(model.getConcerns(tag, mView));
    }

    public void saveConcerns(String tag, List<Long> columnIds) {
        RequestParams params = new RequestParams();
        // The id list travels as one JSON string built by Gson, so the list [3, 7] becomes
        // "[3,7]".
        params.put("columnIds", new Gson().toJson(columnIds));
        addDisposable(model.saveHomeConcerns(tag, params.paramsMap, mView));
    }

    public void queryVersionUpdateInfo(String tag) {
        addDisposable(model.queryVersionUpdateInfo(tag, mView));
    }
}
