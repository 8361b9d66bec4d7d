/*
 * Links BookInfoActivity to the shared BookInfoModel. getCommonNews wraps an id into request
 * parameters, starts the request with the activity as its callback, and registers the returned
 * Disposable with the base presenter.
 */
package com.ft.common.weidght.commonview.activity;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class BookInfoPresenter extends BaseSLPresent<BookInfoActivity> {


    private BookInfoModel homeIndexModel;

    public BookInfoPresenter(BookInfoActivity mView) {
        super(mView);
        homeIndexModel=BookInfoModel.getInstance();
    }

    public void getCommonNews(String taskTag,String columnId){

        RequestParams params=new RequestParams();
        // The column id is sent under the key newsId.
        params.put("newsId",columnId);

        addDisposable(homeIndexModel
                .getNewsById(taskTag,params.getParamsMap(),mView));
    }
}
