/*
 * Builds a paged text search for SearchIndexFragment and sends it to SearchModel.searchByType,
 * registering the returned handle with addDisposable.
 */
package com.ft.home.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.home.model.SearchModel;
import com.ft.home.view.fragment.SearchIndexFragment;

public class SearchIndexFragmentPresenter extends BaseSLPresent<SearchIndexFragment> {

    private SearchModel searchModel;

    public SearchIndexFragmentPresenter(SearchIndexFragment searchIndexFragement) {
        super(searchIndexFragement);
        searchModel = SearchModel.getInstance();
    }

    /**
     * 按类型搜索内容
     * @param tag
     * @param pageNum
     * @param pageSize
     * @param text
     * @param type 为 null 或 0 时不传该参数
     */
    public void getSearchResultNews(String tag, int pageNum, int pageSize, String text,Integer type) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("text", text);
        // The null check must come first, because type != 0 unboxes the Integer and would throw on
        // null. For example, type=3 adds the key, while type=0 or null omits it.
        if (type != null && type != 0)
            params.put("type", type);
        addDisposable(searchModel.searchByType(tag, params.getParamsMap(), mView));
    }
}
