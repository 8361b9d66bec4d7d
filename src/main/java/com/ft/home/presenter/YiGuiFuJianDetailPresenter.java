/*
 * Turns screen arguments into RequestParams maps and passes them to the model returned by
 * YiGuiFuJianDetailModel.getInstance(). There is one query method per endpoint: paged list,
 * detail, Android detail, attachment list, and detail plus attachments. Each model call gets the
 * caller's tag and mView, the bound activity, and its returned value goes to addDisposable.
 * fixSpeed is a pure helper that turns a playback speed into its label.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.YiGuiFuJianDetailModel;
import com.ft.home.view.activity.YiGuiAccessoryDatailActivity;

public class YiGuiFuJianDetailPresenter extends BaseSLPresent<YiGuiAccessoryDatailActivity> {
    private YiGuiFuJianDetailModel bao_wenJiModel;

    public YiGuiFuJianDetailPresenter(YiGuiAccessoryDatailActivity mView) {
        super(mView);
        // Taken once here, so every query of this presenter goes through the same model object.
        bao_wenJiModel = YiGuiFuJianDetailModel.getInstance();
    }

    /**
     * 按照栏目分页获取
     *
     * @param columnId
     */
    public void queryPageRituaByColumnId(String TAG, String columnId, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        // The column id is sent under the key ritualId; pageNum and pageSize go through unchanged.
        requestParams.put("ritualId", columnId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        addDisposable(bao_wenJiModel.queryPageRituaByColumnId(TAG, requestParams.getParamsMap(), mView));
    }

    /**
     * 获取详情
     *
     * @param id
     */
    public void queryDetailById(String TAG, String id) {
        RequestParams requestParams = new RequestParams();
        // A null id leaves newsId out, so the request goes without a newsId entry.
        if (id != null) {
            requestParams.put("newsId", id);
        }
        addDisposable(bao_wenJiModel.queryDetailById(TAG, requestParams.paramsMap, mView));
    }

    /**
     * 获取详情附件列表
     *
     * @param newsId
     */
    public void queryNewsAttachList(String TAG, String newsId) {
        RequestParams requestParams = new RequestParams();
        // Unlike the detail queries, newsId is put without a null check.
        requestParams.put("newsId", newsId);
        addDisposable(bao_wenJiModel.queryNewsAttachList(TAG, requestParams.paramsMap, mView));
    }


    /**
     * 获取详情
     *
     * @param id
     */
    public void queryAndroidDetailById(String TAG, String id) {
        RequestParams requestParams = new RequestParams();
        if (id != null) {
            requestParams.put("newsId", id);
        }
        addDisposable(bao_wenJiModel.queryAndroidDetailById(TAG, requestParams.paramsMap, mView));
    }

    /**
     * 获取详情及附件
     *
     * @param tag
     * @param id
     */
    public void queryNewsAndAttachs(String tag, String id) {
        RequestParams requestParams = new RequestParams();
        if (id != null) {
            requestParams.put("newsId", id);
        }
        addDisposable(bao_wenJiModel.queryNewsAndAttachs(tag, requestParams.paramsMap, mView));
    }

    public String fixSpeed(float speed) {
        // Exact float comparison works here because 2.0, 1.5, 1.25, 1.0, 0.75 and 0.5 are all
        // exactly representable in binary; any other value, such as 1.1f, falls through to the 1x
        // default.
        if (speed == 2.0f) {
            return "2x";
        } else if (speed == 1.5f) {
            return "1.5x";
        } else if (speed == 1.25f) {
            return "1.25x";
        } else if (speed == 1.0f) {
            return "1x";
        } else if (speed == 0.75f) {
            return "0.75x";
        } else if (speed == 0.5f) {
            return "0.5x";
        }
        return "1x";
    }

}
