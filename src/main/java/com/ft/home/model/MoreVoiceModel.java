/*
 * Shared single-instance model behind an audio list screen: voices by column id, two column list
 * requests and the category list. The two column list methods hit different endpoints through
 * different service methods: queryListColumnAndSizeByColumnById uses POST_GETMZILANMULIST2, while
 * queryListNewsAndSizeByColumnId uses POST_GETMZILANMULIST.
 */
package com.ft.home.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.home.api.HomeApiService;
import com.ft.home.api.HomeUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MoreVoiceModel extends BaseSLModel<HomeApiService>{
    private static volatile MoreVoiceModel instance;

    @Override
    protected Class<HomeApiService> setService() {
        return HomeApiService.class;
    }

    /**
     * Lazy, synchronized creation of the one instance.
     */
    public static synchronized MoreVoiceModel getInstance() {
        if (instance == null) {
            instance = new MoreVoiceModel();
        }
        return instance;
    }


    public Disposable queryVoicesByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryVoicesByColumnId(HomeUrlPath.POST_GETMOREVOICELIST, map), callBack);

    }

    /**
     * Not interchangeable with queryListNewsAndSizeByColumnId below: the path constant ends in 2
     * and the service method differs.
     */
    public Disposable queryListColumnAndSizeByColumnById(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListColumnAndSizeByColumnById(HomeUrlPath.POST_GETMZILANMULIST2, map), callBack);

    }

    public Disposable queryListNewsAndSizeByColumnId(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.queryListNewsAndSizeByColumnId(HomeUrlPath.POST_GETMZILANMULIST, map), callBack);

    }


    public Disposable getFenLeiList(String tag, Map<String, String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.getFenLeiList(HomeUrlPath.POST_GETFENLEILIST, map), callBack);
    }

}
