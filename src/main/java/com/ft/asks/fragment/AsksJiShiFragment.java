/*
 * Shows a vertical pull-to-refresh list fetched from the presenter three items per page.
 * onCreateView binds the views, sets up the list and refresh layout, and then requests page 1
 * straight away. Replies return through onRequestSuccess keyed by tag: a reload replaces the held
 * data list and a next-page reply appends to it. The page field is shared by the reload, load-more
 * and failure paths.
 */
package com.ft.asks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ft.asks.R;
import com.ft.asks.adapter.AsksJiShiAdapter;
import com.ft.asks.bean.AsksJiShiBean;
import com.ft.asks.bean.JiShiCloumnBean;
import com.ft.asks.presenter.AsksJiShiFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksJiShiFragment extends BaseSLFragment<AsksJiShiFragmentPresent> implements OnRefreshLoadmoreListener {
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    private AsksJiShiAdapter asksJiShiAdapter;

    private static final String TAG_GETLIST_REFRESH = "TAG_REFRESH";
    private static final String TAG_GETLIST_MORE = "TAG_MORE";
    private int page = 1;
    private int pageSize = 3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_kanbu_jishi, container, false);
        // Binding has to come before initView, which uses recyList and refreshlayout.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initDate();
        return view;
    }


    private void initDate() {
        page = 1;
        mPresent.getAsksJiShiList(TAG_GETLIST_REFRESH, page, pageSize);

    }

    /**
     * The one list handed to the adapter on every reply. Reloads clear and refill it, and
     * next-page replies append, so it holds every item loaded since the last reload.
     */
    private List<JiShiCloumnBean> data = new ArrayList<>();

    private void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        asksJiShiAdapter = new AsksJiShiAdapter(getContext(), R.layout.asks_items_jishi_title);
        recyList.setAdapter(asksJiShiAdapter);
        //初始化刷新框架
        refreshlayout.init();
        //设置上拉加载
        refreshlayout.setEnableLoadmore(true);
        //设置监听
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public AsksJiShiFragmentPresent bindPresent() {
        return new AsksJiShiFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

        if (TAG_GETLIST_REFRESH.equals(tag)) {
            refreshlayout.finishRefresh();
            Logger.e("finishRefresh==" + "finishRefresh");
            if (data == null) return;
            AsksJiShiBean bean = (AsksJiShiBean) data;
            // An empty or missing first page returns before the clear, so the items already shown
            // stay on screen.
            if (CollectionsTool.isEmpty(bean.getData())) return;
            this.data.clear();
            this.data.addAll(bean.getData());

            asksJiShiAdapter.setNewData(this.data);
        } else if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            Logger.e("finishLoadmore==");
            if (data == null) return;
            AsksJiShiBean asksJiShiBean = (AsksJiShiBean) data;
            // An empty next page marks paging finished; onRefresh later clears that state through
            // resetNoMoreData.
            if (!CollectionsTool.isEmpty(asksJiShiBean.getData())) {
                this.data.addAll(asksJiShiBean.getData());
                asksJiShiAdapter.setNewData(this.data);
            } else {
                refreshlayout.finishLoadmoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            // Rolling back keeps page matched to what actually loaded; e.g. a failed page 2 leaves
            // page at 1, so the next scroll asks for page 2 again.
            page = page - 1;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page = page - 1;
        }
    }

    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; both failure handlers undo it.
        page = page + 1;
        mPresent.getAsksJiShiList(TAG_GETLIST_MORE, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getAsksJiShiList(TAG_GETLIST_REFRESH, page, pageSize);
    }


}
