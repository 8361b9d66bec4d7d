/*
 * Builds the request parameters for four calls: a paged news list for a column, video auth, video
 * URL and a news detail. Each is passed with its tag to the shared CommonIconTabsIndexModel
 * instance, with the view as callback, and the returned Disposable goes to addDisposable.
 */
package com.ft.common.weidght.commonview.fragment;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonIconTabsIndexPresenter extends BaseSLPresent<BaseLazyFragment> {
    private CommonIconTabsIndexModel homeIndexModel;

    public CommonIconTabsIndexPresenter(BaseLazyFragment baseView) {
        super(baseView);
        homeIndexModel = CommonIconTabsIndexModel.getInstance();
    }

    /**
     * notIds is sent only for a non-empty idList, and cascade is true only when isDir is exactly
     * 1. For example, isDir 0 with an empty list sends just paging, columnId, cascade false and
     * orderType.
     */
    public void getCommonNews(String tag, int page, int pageSize, String columnId,int isDir, List<Long> idList,int orderType) {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);

        map.put("columnId", columnId);
        if (!CollectionsTool.isEmpty(idList)) {
            map.put("notIds", idList);
        }
        map.put("cascade", isDir == 1);
        map.put("orderType", orderType); //0 默认按照发布时间，1 热门
        addDisposable(homeIndexModel.getNewsById(tag, map, mView));
    }

    public void getVideoAuth(String tag, String videoId) {
        RequestParams params = new RequestParams();
        params.put("vid", videoId);
        addDisposable(homeIndexModel.getVideoAuth(tag, params.getParamsMap(), mView));
    }

    public void getVideoUrl(String tag, String videoId){
        RequestParams params = new RequestParams();
        params.put("vid",videoId);
        addDisposable(homeIndexModel.getVideoUrl(tag,params.getParamsMap(),mView));
    }

    /**
     * A null newsId leaves the key out, so the request goes with an empty parameter map.
     */
    public void queryAndroidDetailById(String tag, String newsId) {
        RequestParams params = new RequestParams();
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(homeIndexModel.queryAndroidDetailById(tag, params.getParamsMap(), mView));

    }
}
