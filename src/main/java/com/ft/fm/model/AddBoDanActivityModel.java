/*
 * Sends a parameter map to the POST_FAV_SAVEFAVS path through the FM API service, from one lazily
 * created shared instance.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddBoDanActivityModel extends BaseSLModel<FMApiService> {

    private static volatile AddBoDanActivityModel instance;

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls still
     * get the same instance.
     */
    public static synchronized AddBoDanActivityModel getInstance() {
        if (instance == null) {
            instance = new AddBoDanActivityModel();
        }
        return instance;
    }

    /**
     * The call is built with favSaveFavs and handed to Net.doRequest with the tag and callback.
     * The Disposable it returns is the caller's handle on the request.
     */
    public Disposable saveFavs(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(requestTag,
                apiService.favSaveFavs(FMUrlPath.POST_FAV_SAVEFAVS, map),
                callBack);
    }
}
