/*
 * Shared single-instance model with one request: it sends the caller's map to
 * HomeUrlPath.POST_GETAUDIOLIST via queryPageAudioByPlayListId and returns the Disposable from
 * Net.doRequest for cancelling.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DownloadMoreSongModel extends BaseSLModel<HomeApiService>{

    private static volatile DownloadMoreSongModel instance;



    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Synchronized lazy creation: the first caller builds the instance, and every later caller
     * gets that same one.
     */
    public static synchronized DownloadMoreSongModel getInstance() {
        if (instance == null) {
            instance = new DownloadMoreSongModel();
        }
        return instance;
    }

    public Disposable queryPageAudioByPlayListId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryPageAudioByPlayListId(HomeUrlPath.POST_GETAUDIOLIST,map), callBack);
    }
}
