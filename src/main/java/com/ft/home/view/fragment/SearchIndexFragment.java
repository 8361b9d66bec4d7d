/*
 * Shows one paged list of search results for a single result type, with pull-to-refresh and
 * load-more. The search text comes from setText and the type from the arguments bundle that
 * newInstance writes and initView reads. Refresh (fetchData, onRefresh) and load-more send the
 * same presenter request, told apart by a tag, and the success, fail and net-error callbacks route
 * each reply by that tag. A first page replaces the adapter rows or shows the empty layout, and a
 * later page is appended. The page counter is shared: it is reset to 1 on refresh, raised before
 * load-more and lowered when a load-more fails.
 */
package com.ft.home.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.SearchIndexAdapter;
import com.ft.home.bean.SearchResult;
import com.ft.home.presenter.SearchIndexFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SearchIndexFragment extends BaseLazyFragment<SearchIndexFragmentPresenter> implements OnRefreshLoadmoreListener {

    /**
     * The two tags let the shared callbacks tell a first-page reply from a load-more reply.
     */
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    @BindView(R2.id.re_empty)
    RelativeLayout reEmpty;

    private SearchIndexAdapter adapter;

    /**
     * Pages are counted from 1, with up to 50 rows asked for per request.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * type stays 0 until initView reads it from the arguments.
     */
    private int type;
    private String text;

    /**
     * The type is stored under the key "type", which initView reads back. The declared return type
     * is the base class, so SearchResultFragment casts the result.
     */
    public static BaseLazyFragment newInstance(int type) {
        SearchIndexFragment searchResultFragment = new SearchIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    public String getText() {
        return text;
    }

    /**
     * The text is sent unchanged with every later request, and setting it does not start a fetch.
     */
    public void setText(String text) {
        this.text = text;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_search_index;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView--" + type);
        initView();
    }

    private void initView() {
        // Reads the type that newInstance stored in the arguments.
        type = getArguments().getInt("type");

        adapter = new SearchIndexAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        // Registering this fragment routes pull-down to onRefresh and pull-up to onLoadmore.
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void fetchData() {
        Logger.e("fetchData--" + type);
        // Clears a no-more-data state left by an earlier empty load-more, so pull-up works again.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getSearchResultNews(TAG_GET_NEWS_BY_CODE, page, pageSize, text, type);
    }

    @Override
    public SearchIndexFragmentPresenter bindPresent() {
        return new SearchIndexFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                SearchResult searchResult = (SearchResult) response;
                // A non-empty first page replaces all adapter rows. An empty one hides the list
                // and shows the empty layout.
                if (!CollectionsTool.isEmpty(searchResult.getData())) {
                    adapter.setData(searchResult.getData());
                    recyclerview.setVisibility(View.VISIBLE);
                    reEmpty.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    reEmpty.setVisibility(View.VISIBLE);
                }
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                // The load-more spinner is stopped before any rows are appended.
                refreshlayout.finishLoadmore();
                SearchResult searchResultMore = (SearchResult) response;
                if (!CollectionsTool.isEmpty(searchResultMore.getData())) {
                    adapter.addData(searchResultMore.getData());
                } else {
                    // An empty later page marks the list as finished, so pull-up stops asking.
                    // fetchData clears this mark again.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }
    }


    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestFail(String tag, String errorInfo) {
        // A failure ends the matching indicator and steps a load-more page back, and rows
        // already shown stay.
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                // Example: load-more raised page from 2 to 3, and this failure sets it back to 2,
                // so the next pull-up asks for page 3 again.
                page--;
                refreshlayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void onNetError(String tag, String errorInfo) {
        // Network errors are handled the same way as request failures.
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                page--;
                refreshlayout.finishLoadmore();
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // Reports whether the fragment can still take results: it needs a context, an activity
        // that is not finishing, and to be added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request, and the failure callbacks undo this.
        page++;
        mPresent.getSearchResultNews(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, text, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 with the first-page tag, so a success replaces the rows instead of
        // appending.
        page = 1;
        mPresent.getSearchResultNews(TAG_GET_NEWS_BY_CODE, page, pageSize, text, type);
    }
}
