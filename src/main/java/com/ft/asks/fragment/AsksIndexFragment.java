/*
 * Shows a horizontal strip of sub-categories above a vertical pull-to-refresh news list for one
 * column, whose id arrives as the "type" argument. fetchData asks for the sub-categories first.
 * Their reply prepends a "推荐" entry, sets the recommend flag and then loads page 1, so the
 * category data is in place before the first list request. Tapping a tab, pulling down and
 * scrolling to the end all send the shared page, columnId, orders, isRecommend and lastOrders
 * fields to the presenter. Each reply returns through onRequestSuccess, keyed by its tag.
 */
package com.ft.asks.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.adapter.AsksIndexAdapter;
import com.ft.asks.adapter.Asks_FenLeiAdapter;
import com.ft.asks.bean.AsksFenLeiBean;
import com.ft.asks.bean.AsksNewsDataBean;
import com.ft.asks.bean.NewsBean;
import com.ft.asks.presenter.AsksIndexFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksIndexFragment extends BaseLazyFragment<AsksIndexFragmentPresent> implements OnRefreshLoadmoreListener {
    private static final String TAG_GETLIST_REFRESH = "TAG_REFRESH";
    private static final String TAG_GETLIST_MORE = "TAG_MORE";
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";

    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    private String type;
    private boolean isRecommend;

    /**
     * One-based page number; it is reset to 1 on every reload and rolled back by one when a
     * next-page request fails.
     */
    private int page = 1;
    private int pageSize2 = 10;
    private String columnId;
    private Asks_FenLeiAdapter asks_fenLeiAdapter;
    private AsksIndexAdapter asksIndexAdapter;
    private List<AsksFenLeiBean> fenList = new ArrayList<>();
    List<NewsBean> list = new ArrayList<>();
    /**
     * Index of the selected tab. It starts at 0, which after the category reply is the prepended
     * recommend entry.
     */
    private int currentPosition = 0;
    /**
     * Order value sent with each list request. It is "0" after a tab change or the first fetch,
     * and "1" on a pull-down aimed at the recommend entry or at a column with no categories. It is
     * replaced by the server's userObject after each successful reload.
     */
    private String orders = "0";
    private String lastOrders = "";

    public static BaseLazyFragment newInstance(String position) {
        AsksIndexFragment fragment = new AsksIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.asks_fragment_index;
    }

    @Override
    public void initiatedView() {
        Bundle bundle = this.getArguments();
        type = bundle.getString("type"); //类型
        Logger.e("type==" + type);
        initView();

    }

    /**
     * Every call uses the reload tag, so its reply replaces the list rather than appending to it.
     */
    private void getList() {
        if (TextUtils.isEmpty(columnId)) {
            columnId = type;
        }

        mPresent.queryNewsPageByColumnId(TAG_GETLIST_REFRESH, columnId, page, pageSize2, orders,isRecommend, lastOrders);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(layoutManager);
        asks_fenLeiAdapter = new Asks_FenLeiAdapter(mContext, R.layout.asks_item_bao_fenlei);
        recycleFenlei.setAdapter(asks_fenLeiAdapter);
        asks_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected tab again does nothing; because currentPosition starts at
                // 0, a first tap on the leading entry is ignored too.
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                // Clearing the no-more-data state and setting page to 1 before the request lets
                // load-more work again on the new tab.
                refreshlayout.resetNoMoreData();
                page = 1;
                // If this id is null or empty, getList falls back to type.
                columnId = asks_fenLeiAdapter.getData().get(position).getId();//点击分类
                click();
                getList();

                asks_fenLeiAdapter.setPos(position);
                asks_fenLeiAdapter.notifyDataSetChanged();

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager);
        asksIndexAdapter = new AsksIndexAdapter();
        recyList.setAdapter(asksIndexAdapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void fetchData() {
        click();
        page = 1;
        mPresent.querySubColumnList(TAG_GET_FENLEI, type);
    }

    private void click() {
        orders = "0";
        initRecommend();
    }

    /**
     * isRecommend is true only when categories exist and index 0 is selected; e.g. with three
     * server categories plus the prepended entry, index 0 gives true and index 2 gives false.
     */
    private void initRecommend() {
        if (CollectionsTool.isEmpty(fenList)) {
            isRecommend = false;
        } else {
            if (currentPosition == 0) { //分类条目点击到第一个
                isRecommend = true;
            } else {
                isRecommend = false;
            }
        }
    }

    /**
     * Pull-down version of click. With no categories, only orders changes, to "1", and isRecommend
     * keeps its value. Otherwise index 0 gives "1" and true, and any other index gives "0" and
     * false.
     */
    private void push() {
        if (CollectionsTool.isEmpty(fenList)) {
            orders = "1";
        } else {
            if (currentPosition == 0) {
                orders = "1";
                isRecommend = true;
            } else {
                orders = "0";
                isRecommend = false;
            }
        }


    }

    @Override
    public AsksIndexFragmentPresent bindPresent() {
        return new AsksIndexFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        if (tag.equals(TAG_GET_FENLEI)) {
            if (o == null) return;
            this.fenList = (List<AsksFenLeiBean>) o;
            if (!CollectionsTool.isEmpty(fenList)) {
                recycleFenlei.setVisibility(View.VISIBLE);

                // The prepended entry gets no id here and moves the server's categories to index 1
                // and up, which matches the index-0 checks in initRecommend and push.
                AsksFenLeiBean fenLeiBean = new AsksFenLeiBean();
                fenLeiBean.setColName("推荐");
                fenList.add(0, fenLeiBean);

                asks_fenLeiAdapter.setNewData(fenList);
                asks_fenLeiAdapter.notifyDataSetChanged();

            } else {
                recycleFenlei.setVisibility(View.GONE);
            }
            // Recomputed here because fenList was still empty when fetchData ran click.
            initRecommend();
            getList();
        } else if (tag.equals(TAG_GETLIST_REFRESH)) {
            refreshlayout.finishRefresh();
            if (o == null) return;
            list.clear();
            AsksNewsDataBean bean = (AsksNewsDataBean) o;
            // The server's value becomes both orders and lastOrders, and both are sent with the
            // following next-page and reload requests.
            orders = bean.getUserObject();
            lastOrders = bean.getUserObject();
            list = bean.getData();
            asksIndexAdapter.setData(list);
            asksIndexAdapter.notifyDataSetChanged();

        } else if (tag.equals(TAG_GETLIST_MORE)) {
            refreshlayout.finishLoadmore();
            if (o == null) return;
            AsksNewsDataBean bean2 = (AsksNewsDataBean) o;
            asksIndexAdapter.addData(bean2.getData());

            // An empty page ends paging; load-more stays blocked until a tab change or pull-down
            // calls resetNoMoreData.
            if (CollectionsTool.isEmpty(bean2.getData())) {
                refreshlayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        // Rolling page back makes the next scroll retry the same page; e.g. a failed page 3 leaves
        // page at 2, and the next load-more asks for 3 again. Both failure paths stop the refresh
        // indicator whatever the tag.
        if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String msg) {
        if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request and undone by the failure handlers; orders and
        // isRecommend go out unchanged, so paging keeps the last reload's ordering.
        page = page + 1;
        if (TextUtils.isEmpty(columnId)) {
            columnId = type;
        }
        mPresent.queryNewsPageByColumnId(TAG_GETLIST_MORE, columnId, page, pageSize2, orders, isRecommend, lastOrders);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // push runs before getList so that the request carries the pull-down ordering.
        push();
        refreshLayout.resetNoMoreData();
        page = 1;
        getList();
    }
}
