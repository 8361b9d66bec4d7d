/*
 * Lazily created singleton whose getCardList fetches the highlights card list from the asks base
 * URL. It forwards the caller's map to AsksService and returns the Disposable from Net.doRequest,
 * which routes results to callBack.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CardFragmentModel extends BaseSLModel<AsksService> {

    private volatile static CardFragmentModel sInstance = null;

    /**
     * Synchronized so the null check and the assignment cannot interleave between threads.
     */
    public static synchronized CardFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new CardFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getCardList(String tag, Map<String, String> map,
                                 SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getCardList(AsksPath.BASEURL_ASKS+"/api/tripmaster/queryHighlightsCardList",map),
                callBack);
    }


}
