/*
 * Turns calls from the BuddhologyCiDiActivity screen into request parameter maps for
 * CiDiMuluModel. Each method fills a fresh RequestParams, passes its map with the caller's tag and
 * the inherited mView to one model method, and hands the model's return value to addDisposable
 * from BaseSLPresent. The methods share only the model field and need no particular call order.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.BuddhologyCiDiActivity;
import com.ft.asks.model.CiDiMuluModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class CiDiMuluPresent extends BaseSLPresent<BuddhologyCiDiActivity>{

    private CiDiMuluModel ciDiMuluModel;

    public CiDiMuluPresent(BuddhologyCiDiActivity activity) {
        super(activity);
        // The model is taken once, in the constructor, from CiDiMuluModel.getInstance(), so every
        // method uses that same object for this presenter's lifetime.
        ciDiMuluModel = CiDiMuluModel.getInstance();
    }
    /**
     * 查询佛教地理能量集
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param columnId  topic
     */
    public void getMuluList(String tag, int pageNum, int pageSize, String columnId){
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("columnId", columnId);
        addDisposable(ciDiMuluModel.getMuluList(tag, params.getParamsMap(),mView));
    }

    public void queryColumnNewsList(String tag, String columnId){
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(ciDiMuluModel.queryColumnNewsList(tag, params.getParamsMap(),mView));
    }

    public void getDaoDu(String tag, String columnId){
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(ciDiMuluModel.getDaoDu(tag, params.getParamsMap(),mView));
    }
}
