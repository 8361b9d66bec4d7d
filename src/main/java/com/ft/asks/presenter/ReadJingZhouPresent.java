/*
 * Loads data for ReadJingZhouActivity through ReadJingZhouModel: column info with no parameters,
 * and a master read list paged by pageNum and pageSize. Each model result goes to addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.ReadJingZhouActivity;
import com.ft.asks.model.ReadJingZhouModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class ReadJingZhouPresent  extends BaseSLPresent<ReadJingZhouActivity> {

    private ReadJingZhouModel readJingZhouModel;

    public ReadJingZhouPresent(ReadJingZhouActivity activity) {
        super(activity);
        readJingZhouModel = ReadJingZhouModel.getInstance();
    }

    public void getReadColumnInfo(String tag){
        RequestParams params = new RequestParams();
        // No parameters are put, so only the tag and view reach the model.
        addDisposable(readJingZhouModel.getReadColumnInfo(tag,params.getParamsMap(), mView));
    }

    public void getMasterReadPageList(String tag,int pageNum,int pageSize){
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Paging values are forwarded unchanged, so the model or server owns their bounds.
        addDisposable(readJingZhouModel.getMasterReadPageList(tag,params.getParamsMap(), mView));
    }

}
