/*
 * Lazily created singleton with one request, getXuanJiList. It reads a news attachment page from
 * the asks base URL under /api/news rather than /api/tripmaster, delegating to AsksService and
 * Net.doRequest and returning the cancelable Disposable.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksPath;
import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AsksXuanJiFragmentModel extends BaseSLModel<AsksService> {


    private volatile static AsksXuanJiFragmentModel sInstance = null;

    /**
     * Synchronized so concurrent first calls share one instance; later calls return it directly.
     */
    public static synchronized AsksXuanJiFragmentModel getInstance() {
        if (sInstance == null) {
            sInstance = new AsksXuanJiFragmentModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }

    public Disposable getXuanJiList(String tag, Map<String, String> map,
                                  SLNetCallBack callBack) {
        return Net.doRequest(
                tag,
                apiService.getXuanJiList(AsksPath.BASEURL_ASKS+"/api/news/queryNewsAttachPage",map),
                callBack);
    }


}
