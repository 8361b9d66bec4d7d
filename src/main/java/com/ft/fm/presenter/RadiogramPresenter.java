/*
 * Requests random audio items for RadiogramActivity. Already-played ids are sent so that they are
 * left out. The current time from CalendarUtil is sent with them. The request goes through the
 * model singleton, and the presenter registers the Disposable it returns.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CalendarUtil;
import com.ft.fm.activity.RadiogramActivity;
import com.ft.fm.model.RadioGramModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RadiogramPresenter extends BaseSLPresent<RadiogramActivity> {
    private RadioGramModel model;
    public RadiogramPresenter(RadiogramActivity mView) {
        super(mView);
        model = RadioGramModel.getInstance();
    }

    /**
     * 随机接口
     *
     * @param filterIds
     *            过滤掉已经播放id集合
     */
    public void queryFmAudiosRandom(String id,List<Long> filterIds) {
        RequestParams requestParams = new RequestParams();
        // The id list is sent as a single JSON array string, for example "[1,2]", not as separate
        // parameters.
        requestParams.put("filterNewsIds", new Gson().toJson(filterIds));
        requestParams.put("time", CalendarUtil.getCurrentDateHHmmss());
        Disposable disposable = model.queryFmAudiosRandom(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
}
