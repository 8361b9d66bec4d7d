/*
 * Sends MoreVoiceActivity's paged voice query, two column-keyed lookups and the getFenLeiList
 * request to MoreVoiceModel, registering each returned handle with addDisposable.
 * queryListColumnAndSizeByColumnById and queryListNewsAndSizeByColumnId build the same single-key
 * map and differ only in the model method they call.
 */
package com.ft.home.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.MoreVoiceModel;
import com.ft.home.view.activity.MoreVoiceActivity;

public class MoreVoicePresenter extends BaseSLPresent<MoreVoiceActivity> {

    private MoreVoiceModel moreVoiceModel;

    public MoreVoicePresenter(MoreVoiceActivity moreVoiceActivity) {
        super(moreVoiceActivity);
        moreVoiceModel = MoreVoiceModel.getInstance();
    }

    /**
     * The paging keys are pageNum and pageSize, unlike MorePicPresenter, which sends subNum.
     */
    public void queryVoicesByColumnId(String tag, String columnId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(moreVoiceModel.queryVoicesByColumnId(tag,params.getParamsMap(),mView));
    }


    public void queryListColumnAndSizeByColumnById(String tag, String columnId) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(moreVoiceModel.queryListColumnAndSizeByColumnById(tag,params.getParamsMap(),mView));
    }




    /**
     * 获取分栏下tips
     * @param tag
     * @param columnId
     */
    public void queryListNewsAndSizeByColumnId(String tag, String columnId) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        addDisposable(moreVoiceModel.queryListNewsAndSizeByColumnId(tag,params.getParamsMap(),mView));
    }

    public void getFenLeiList(String tag, String columnType, String columnId) {
        RequestParams params = new RequestParams();
        params.put("type", columnType);
        // A missing or empty columnId is omitted, while type is sent unconditionally.
        if (!TextUtils.isEmpty(columnId))
            params.put("columnId", columnId);
        addDisposable(moreVoiceModel.getFenLeiList(tag, params.getParamsMap(), mView));
    }
}
