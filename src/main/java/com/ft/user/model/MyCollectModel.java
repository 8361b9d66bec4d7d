/*
 * Lazily created shared model that lists and deletes collection entries, taking both paths from
 * CommonUrlPath rather than UserPath. The map passed to each call is forwarded unchanged to the
 * UserService method.
 */
package com.ft.user.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCollectModel extends BaseSLModel<UserService> {

    private static volatile MyCollectModel sInstance = null;

    public static synchronized MyCollectModel getInstance() {
        if (sInstance == null) {
            sInstance = new MyCollectModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 获取收藏列表
     */
    public Disposable getCollectList(String tag, Map<String, String> blockIds, SLNetCallBack callBack) {
        // The service method is spelled getClollectList while this wrapper is getCollectList, so a
        // search for one name misses the other.
        return Net.doRequest(tag, apiService.getClollectList(CommonUrlPath.QUERY_COLLECTION_LIST, blockIds), callBack);
    }

    /**
     * 删除收藏列表
     */
    public Disposable deleteCollect(String tag, Map<String, String> blockIds, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.deleteCollect(CommonUrlPath.QUERY_AREMOVECOLLECTION, blockIds), callBack);
    }
}
