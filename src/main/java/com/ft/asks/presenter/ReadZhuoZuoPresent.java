/*
 * Requests a paged master book list for ReadZhuZuoActivity from ReadZhuZuoModel, passing pageNum
 * and pageSize in a parameter map and registering the model's result with addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.ReadZhuZuoActivity;
import com.ft.asks.model.ReadZhuZuoModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class ReadZhuoZuoPresent extends BaseSLPresent<ReadZhuZuoActivity> {

    private ReadZhuZuoModel readZhuZuoModel;

    public ReadZhuoZuoPresent(ReadZhuZuoActivity activity) {
        super(activity);
        readZhuZuoModel = ReadZhuZuoModel.getInstance();
    }

    public void getMasterReadBookPageList(String tag,int pageNum,int pageSize){
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The paging values are not validated here; zero or negative values reach the model as
        // given.
        addDisposable(readZhuZuoModel.getMasterReadBookPageList(tag,params.getParamsMap(), mView));
    }
}
