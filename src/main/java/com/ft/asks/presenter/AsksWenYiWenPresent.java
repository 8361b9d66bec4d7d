/*
 * Presenter for a BaseSLActivity with four requests on the shared AsksWenYiWenActivityModel:
 * toAsks, a paged history query, recommended questions and queryWenHouYu. Each builds a new
 * RequestParams, passes its map with mView as callback and hands the Disposable to addDisposable.
 */
package com.ft.asks.presenter;

import android.text.TextUtils;

import com.ft.asks.model.AsksWenYiWenActivityModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;

public class AsksWenYiWenPresent extends BaseSLPresent<BaseSLActivity> {

    private AsksWenYiWenActivityModel asksFragmentModel = AsksWenYiWenActivityModel.getInstance();

    public AsksWenYiWenPresent(BaseSLActivity view) {
        super(view);
    }

    /**
     * sessionId and utterance are always put, even when null. question goes out as utterance.
     */
    public void toAsks(String tag, String sid, String question, String knowledgeId){
        // A fresh RequestParams is made per call, so keys from one question never carry into the
        // next.
        RequestParams params = new RequestParams();
        params.put("sessionId", sid);
        params.put("utterance", question);
        // knowledgeId is optional: null or empty leaves the key out entirely.
        if (!TextUtils.isEmpty(knowledgeId)) {
            params.put("knowledgeId", knowledgeId);
        }
        addDisposable(asksFragmentModel.getwenda(tag, params.getParamsMap(), mView));
    }

    public void queryHistoryList(String tag, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // The paging values are passed through unchecked.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(asksFragmentModel.queryHistoryList(tag, params.getParamsMap(), mView));
    }

    /**
     * No parameters; the request carries an empty map, as does queryWenHouYu.
     */
    public void queryRecommendQuestions(String tag) {
        RequestParams params = new RequestParams();
        addDisposable(asksFragmentModel.queryRecommendQuestions(tag, params.getParamsMap(), mView));
    }

    /**
     * 问候语
     *
     * @param tag
     */
    public void queryWenHouYu(String tag) {
        RequestParams params = new RequestParams();
        addDisposable(asksFragmentModel.queryWenHouYu(tag, params.getParamsMap(), mView));
    }
}
