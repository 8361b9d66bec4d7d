/*
 * Shows a paged, pull-to-refresh list of news items and opens a detail screen when one is tapped.
 * Creating the view binds the views, sets up the list and refresh layout, then requests page 1.
 * Pull-to-refresh and load-more ask the presenter for a page under one of two tags. The presenter
 * answers through onRequestSuccess, onRequestFail or onNetError with that tag, which decides
 * whether the returned items replace or extend the shared data list and which refresh animation is
 * stopped. The page counter is shared by all these callbacks and is rolled back when a load-more
 * request fails.
 */
package com.ft.asks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.activity.AsksKanBuCiDiDetailActivity;
import com.ft.asks.adapter.AsksZhuanTiAdapter;
import com.ft.asks.bean.AsksCiDiBean;
import com.ft.asks.bean.NewsBean;
import com.ft.asks.presenter.AsksZhuanTiFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksZhuanTiFragment extends BaseSLFragment<AsksZhuanTiFragmentPresent> implements OnRefreshLoadmoreListener {

    /**
     * 1-based page of the latest request; reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    private AsksZhuanTiAdapter asksZhuanTiAdapter;
    /**
     * Backing list handed to the adapter; a refresh replaces its contents and load-more appends to
     * it.
     */
    private List<NewsBean> data = new ArrayList<>();
    /**
     * Tags sent to the presenter and echoed back in the callbacks to tell a full reload from an
     * appended page.
     */
    private static final String TAG_GETLIST_REFRESH = "TAG_REFRESH";
    private static final String TAG_GETLIST_MORE = "TAG_MORE";
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_kanbu_zhuanti, container, false);
        // Binding must come before initView, which uses recyList and refreshlayout; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initDate();
        return view;
    }

    /**
     * Loads under the refresh tag so the result replaces the list rather than appending.
     */
    private void initDate() {
        page = 1;
        mPresent.getZhuanTiList(TAG_GETLIST_REFRESH,page,pageSize);
    }

    private void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager);
        asksZhuanTiAdapter = new AsksZhuanTiAdapter(mContext, R.layout.asks_items_zhuanti_content);
        recyList.setAdapter(asksZhuanTiAdapter);

        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        // This fragment receives both the pull-to-refresh and the load-more gestures.
        refreshlayout.setOnRefreshLoadmoreListener(this);
        asksZhuanTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到看不详情
                Intent intent = new Intent(getContext(), AsksKanBuCiDiDetailActivity.class);
                // The news type is sent as a String extra through string concatenation, while id
                // and title are passed as the bean returns them.
                intent.putExtra("newsType", asksZhuanTiAdapter.getData().get(position).getNewsType() + "");
                intent.putExtra("newsId", asksZhuanTiAdapter.getData().get(position).getId());
                intent.putExtra("mulutitle", asksZhuanTiAdapter.getData().get(position).getNewsTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public AsksZhuanTiFragmentPresent bindPresent() {
        return new AsksZhuanTiFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The refresh animation is stopped first; items replace the list only when the page is
        // non-empty, so a null or empty response keeps what is already shown.
        if (TAG_GETLIST_REFRESH.equals(tag)) {
            refreshlayout.finishRefresh();
            Logger.e("finishRefresh==finishRefresh");
            if (result != null) {
                AsksCiDiBean kanbuCiDiBean = (AsksCiDiBean) result;
                if (!CollectionsTool.isEmpty(kanbuCiDiBean.getData())) {
                    data.clear();
                    data.addAll(kanbuCiDiBean.getData());
                    asksZhuanTiAdapter.setNewData(data);
                }
            }
        } else if (TAG_GETLIST_MORE.equals(tag)) {
            // An empty page marks the end, so the layout stops offering load-more until onRefresh
            // resets it; otherwise items are appended and the whole list is handed to the adapter
            // again.
            refreshlayout.finishLoadmore();
            Logger.e("finishLoadmore==");
            if (result != null) {
                AsksCiDiBean kanbuCiDiBean = (AsksCiDiBean) result;
                if (CollectionsTool.isEmpty(kanbuCiDiBean.getData())) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    data.addAll(kanbuCiDiBean.getData());
                    asksZhuanTiAdapter.setNewData(data);
                }
            }
        }

    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * The refresh animation is stopped for either tag; a failed load-more rolls the page back so
     * the next gesture retries it, e.g. a request for page 3 fails, page returns to 2, and the
     * next load-more asks for 3 again.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETLIST_MORE.equals(tag)) {
            page--;
            refreshlayout.finishLoadmore();
        }

    }

    /**
     * Handled exactly like onRequestFail.
     */
    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETLIST_MORE.equals(tag)) {
            page--;
            refreshlayout.finishLoadmore();
        }


    }

    @Override
    public boolean canReceive() {
        // True only while the fragment is added, has a context and its activity is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; onRequestFail and onNetError undo it when the request
        // fails.
        page++;
        mPresent.getZhuanTiList(TAG_GETLIST_MORE, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier empty load-more, so loading more works
        // again after the reload.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getZhuanTiList(TAG_GETLIST_REFRESH, page, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
