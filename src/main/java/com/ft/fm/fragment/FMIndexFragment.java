/*
 * Shows a paged, pull-to-refresh list of news items in a RecyclerView, backed by a presenter that
 * fetches either recommended news or news filtered by a type code. The two creation arguments
 * travel through the fragment's arguments bundle and are read back in initView. The first load and
 * a refresh share one request tag and replace the adapter's data. Load-more uses a second tag,
 * appends to the list, and rolls back the shared page counter when its request fails.
 */
package com.ft.fm.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.FMIndexAdapter;
import com.ft.fm.bean.FMIndexBean;
import com.ft.fm.bean.FM_NewBean;
import com.ft.fm.presenter.FMIndexFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FMIndexFragment extends BaseLazyFragment<FMIndexFragmentPresenter> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;


    /**
     * One-based page number shared by the first load, refresh and load-more; refresh resets it to
     * 1 and load-more increments it before requesting, so after two load-mores it is 3.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Tags route presenter callbacks: this one means replace the list and end the refresh
     * animation, while the MORE tag means append and end load-more.
     */
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";
    private FMIndexAdapter adapter;
    private String type;
    private boolean isRecommend;

    /**
     * Packs type and isRecommend into a Bundle so they survive fragment re-creation; initView
     * reads them back under the same keys.
     */
    public static Fragment newInstance(String type, boolean isRecommend) {
        FMIndexFragment fragment = new FMIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isRecommend", isRecommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_fragment_index;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();
    }

    private void initView() {

        // fetchData, onRefresh and onLoadmore depend on these two fields, so they see null and
        // false if called before this runs.
        type = getArguments().getString("type");
        isRecommend = getArguments().getBoolean("isRecommend", false);


        adapter = new FMIndexAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);


        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        // The fragment itself handles both pull-down refresh and load-more.
        refreshlayout.setOnRefreshLoadmoreListener(this);


    }

    @Override
    public void fetchData() {

        // Requests whatever page currently holds, which is 1 unless refresh or load-more has
        // changed it.
        if (isRecommend) {
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize);
        } else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize, type);
        }
        Logger.e("走了么");
    }


    @Override
    public FMIndexFragmentPresenter bindPresent() {
        return new FMIndexFragmentPresenter(this);
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        FMIndexBean bean;


        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                bean = (FMIndexBean) result;
                // A null list leaves the previous contents on screen rather than clearing them;
                // the refresh is finished either way.
                if (bean.getData() != null) {
                    List<FM_NewBean> data = bean.getData();
                    adapter.setData(data);
                }
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                bean = (FMIndexBean) result;
                // A null or empty page marks the end of the list, which blocks further load-more
                // until onRefresh calls resetNoMoreData.
                if (!CollectionsTool.isEmpty(bean.getData())) {
                    List<FM_NewBean> data = bean.getData();
                    adapter.addData(data);
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String e) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // Undoes the increment from onLoadmore, so the next load-more asks for the same
                // page; if page 3 fails, page returns to 2 and the retry requests 3 again.
                page--;
                break;
        }
    }

    @Override
    public void onNetError(String tag, String exception) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                page--;
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while a context exists, the host activity is not finishing and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing()
                && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;

        if (isRecommend) {
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize);
        } else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any no-more-data state left by an earlier empty page before restarting from page
        // 1.
        refreshlayout.resetNoMoreData();
        page = 1;

        if (isRecommend) {
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize);
        } else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize, type);
        }
    }
}
