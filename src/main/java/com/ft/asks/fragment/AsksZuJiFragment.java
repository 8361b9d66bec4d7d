/*
 * Shows a horizontal row of categories above a paged, pull-to-refresh list of items for the
 * selected category. Creating the view requests only the categories. When they arrive, the first
 * one becomes the selected columnId and its first page is loaded; tapping another category resets
 * to page 1 and reloads. Each list request sends columnId, page and pageSize to the presenter,
 * whose replies come back through onRequestSuccess, onRequestFail or onNetError keyed by one of
 * three tags. The data list and page counter are shared state, updated by those callbacks and by
 * the refresh and load-more gestures.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.AskZuJiNewAdapter;
import com.ft.asks.adapter.Asks_FenLeiAdapter;
import com.ft.asks.bean.AsksFenLeiBean;
import com.ft.asks.bean.ZJBean;
import com.ft.asks.bean.ZuJiDetailBean;
import com.ft.asks.presenter.AsksZuJiFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksZuJiFragment extends BaseSLFragment<AsksZuJiFragmentPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    private AskZuJiNewAdapter asksZuJiNewAdapter;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    Unbinder unbinder;
    private static final String TAG_GETZUJILIST_REFRESH = "TAG_GETZUJILIST_REFRESH";
    private static final String TAG_GETZUJILIST_MORE = "TAG_GETZUJILIST_MORE";
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    private Asks_FenLeiAdapter asks_fenLeiAdapter;
    /**
     * 1-based page of the latest list request; reset to 1 on refresh or on a category change.
     */
    private int page = 1;
    /**
     * Id of the selected category; null until the category list arrives, and sent with every list
     * request.
     */
    private String columnId;
    private List<AsksFenLeiBean> list = new ArrayList<>();
    /**
     * Each list request asks for three items.
     */
    private int pageSize = 3;
    /**
     * Items currently shown; a refresh swaps in the response's own list, and load-more appends to
     * whichever list is held.
     */
    private List<ZJBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_kanbu_zuji, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initDate();
        return view;
    }

    /**
     * The item list is not requested here; it loads once the TAG_GET_FENLEI result supplies a
     * columnId.
     */
    private void initDate() {
        page = 1;
        mPresent.querySubColumnList(TAG_GET_FENLEI);
    }

    /**
     * Always uses the refresh tag, so the result replaces the shown items.
     */
    private void getZuJiData() {
        mPresent.queryZuJiList(TAG_GETZUJILIST_REFRESH, columnId, page, pageSize);
    }

    private void initView(View view) {
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(manager3.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager3);
        asks_fenLeiAdapter = new Asks_FenLeiAdapter(mContext, R.layout.asks_item_bao_fenlei);
        recycleFenlei.setAdapter(asks_fenLeiAdapter);
        asks_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected returns early, so the same data is
                // not reloaded.
                if (columnId.equals(asks_fenLeiAdapter.getData().get(position).getId())) {
                    return;
                }
                // Clears any end-of-list state from the previous category so load-more works again
                // for the new one.
                refreshlayout.resetNoMoreData();
                //记录分类id和位置
                columnId = asks_fenLeiAdapter.getData().get(position).getId();
                // Stores the tapped position in the adapter and redraws every row.
                asks_fenLeiAdapter.setPos(position);
                asks_fenLeiAdapter.notifyDataSetChanged();
                page = 1;
                getZuJiData();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager);
        asksZuJiNewAdapter = new AskZuJiNewAdapter(mContext, R.layout.asks_items_zuji_title);
        recyList.setAdapter(asksZuJiNewAdapter);

        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public AsksZuJiFragmentPresent bindPresent() {
        return new AsksZuJiFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Any non-null response replaces the list with the response's data, so an empty page
        // clears the screen, unlike an empty load-more.
        if (TAG_GETZUJILIST_REFRESH.equals(tag)) {
            refreshlayout.finishRefresh();
            Logger.e("finishRefresh==finishRefresh");
            if (result != null) {
                ZuJiDetailBean zuJiDetailBean = (ZuJiDetailBean) result;
                if (zuJiDetailBean != null) {
                    data.clear();
                    data = zuJiDetailBean.getData();
                    asksZuJiNewAdapter.setNewData(data);
                    asksZuJiNewAdapter.notifyDataSetChanged();
                }
            }
        } else if (TAG_GETZUJILIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            Logger.e("finishLoadmore==");
            if (result != null) {
                ZuJiDetailBean bean = (ZuJiDetailBean) result;
                // An empty page ends paging until a category change calls resetNoMoreData;
                // otherwise the new items are appended and the list is handed to the adapter
                // again.
                if (CollectionsTool.isEmpty(bean.getData())) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    data.addAll(bean.getData());
                    asksZuJiNewAdapter.setNewData(data);
                    asksZuJiNewAdapter.notifyDataSetChanged();
                }
            }
        } else if (tag.equals(TAG_GET_FENLEI)) {
            if (result != null) {
                list = (List<AsksFenLeiBean>) result;
                asks_fenLeiAdapter.setNewData(list);
                asks_fenLeiAdapter.notifyDataSetChanged();
                if (!CollectionsTool.isEmpty(list)) {
                    columnId = list.get(0).getId();
                    getZuJiData();
                }
            }
        }

    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * The refresh animation is stopped for any tag; a failed load-more decrements page but never
     * below 1, e.g. a failed request for page 2 sets it back to 1, so the next load-more asks for
     * 2 again.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETZUJILIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }

    }

    /**
     * Handled the same way as onRequestFail.
     */
    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_GETZUJILIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }

    }

    @Override
    public boolean canReceive() {
        // True only while the fragment is added, has a context and its activity is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request and rolled back by the failure callbacks.
        page++;
        mPresent.queryZuJiList(TAG_GETZUJILIST_MORE, columnId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1 of the current category without clearing the no-more-data state.
        page = 1;
        mPresent.queryZuJiList(TAG_GETZUJILIST_REFRESH, columnId, page, pageSize);
    }
}
