/*
 * Shows a paged vertical list of YiGuiBean items with pull-to-refresh and load-more. Every request
 * goes through Bao_YiGuiPresenter with a tag. TAG_REFRESH replaces the list and TAG_MORE appends
 * to it, and the presenter's callbacks dispatch on that tag. The page counter is shared between
 * refresh, load-more and the failure handlers: refresh resets it to 1, load-more increments it
 * before requesting, and a failed load-more decrements it. The adapter is built in initView, so
 * initiatedView must run before any result arrives.
 */
package com.ft.home.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.adapter.YiGuiContentAdapter;
import com.ft.home.bean.YiGuiBean;
import com.ft.home.bean.YiGuiDetailBean;
import com.ft.home.presenter.Bao_YiGuiPresenter;
import com.ft.home.view.activity.BaoYiGuiDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Bao_YiGuiFragment extends BaseLazyFragment<Bao_YiGuiPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;


    private YiGuiContentAdapter bao_yiGuiAdapter;
    /**
     * One-based page index; it always holds the page most recently requested, or the last one that
     * loaded after a failed load-more is rolled back.
     */
    int page = 1;
    int pageSize = 10;
    private final static String TAG_REFRESH = "TAG_REFRESH";
    private final static String TAG_MORE = "TAG_MORE";
    private List<YiGuiBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_bao_fragment_yigui;
    }

    @Override
    public void initiatedView() {
        initView();

    }

    @Override
    public void fetchData() {
        // The first lazy load is sent as a refresh, so its result replaces the list; it uses page,
        // which is 1 unless load-more has moved it.
        mPresent.queryYiGuiPageHomeList(TAG_REFRESH,page,pageSize);
    }





    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        bao_yiGuiAdapter = new YiGuiContentAdapter(getContext(), R.layout.home_item_bao_yigui_content);
        recyList.setAdapter(bao_yiGuiAdapter);
        // The layout is initialised before the listener is attached and load-more is enabled, so
        // the listener callbacks below drive all later requests.
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);
        bao_yiGuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen without passing the clicked position or item.
                Intent intent = new Intent(getContext(),BaoYiGuiDetailActivity.class);
                startActivity(intent);

            }
        });



    }

    @Override
    public Bao_YiGuiPresenter bindPresent() {
        return new Bao_YiGuiPresenter(this);
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The tag decides how the result is merged: TAG_REFRESH replaces the list and TAG_MORE
        // appends to it.
        if (tag.equals(TAG_REFRESH)){
            // 结束刷新
            refreshlayout.finishRefresh();
            if (result !=null){
                YiGuiDetailBean yiGuiDetailBean= (YiGuiDetailBean) result;
                if (yiGuiDetailBean!=null){
                    data.clear();
                    // The field now points to the bean's own list, and the adapter is given that
                    // same list, so later load-more appends go into it.
                    data = yiGuiDetailBean.getData();
                    bao_yiGuiAdapter.setNewData(data);
                    bao_yiGuiAdapter.notifyDataSetChanged();
                }
            }
        }else if (tag.equals(TAG_MORE)){
            // 结束加载更多
            refreshlayout.finishLoadmore();
            if (result!=null){
                YiGuiDetailBean yiGuiDetailBean = (YiGuiDetailBean) result;
                if (yiGuiDetailBean!=null){
                    // Appends the new page and hands the combined list back to the adapter; e.g.
                    // 10 rows plus a page of 10 gives 20 rows.
                    data.addAll(yiGuiDetailBean.getData());
                    bao_yiGuiAdapter.setNewData(data);
                    bao_yiGuiAdapter.notifyDataSetChanged();
                    // An empty page marks the end of the data, and the layout stops offering
                    // load-more until onRefresh calls resetNoMoreData.
                    if (CollectionsTool.isEmpty(yiGuiDetailBean.getData())) {
                        refreshlayout.finishLoadmoreWithNoMoreData();

                    }
                }
            }
        }
    }
    @Override
    public void onRequestStart(String tag) {

    }
    @Override
    public void onRequestFail(String tag, String msg) {
        // 处理请求失败
        // 结束刷新
        refreshlayout.finishRefresh();
        // Only a failed load-more rolls page back; e.g. page 2 fails, page returns to 1, and the
        // next load-more asks for 2 again.
        if (TAG_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }
    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
        // Same rollback as onRequestFail, so network errors and server failures leave the paging
        // state identical.
        if (TAG_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }
    @Override
    public boolean canReceive() {
        // Results are delivered only while the fragment has a context and is added, and its
        // activity is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; the failure handlers undo this increment.
        page++;
        mPresent.queryYiGuiPageHomeList(TAG_MORE,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears any earlier no-more-data state so load-more works again after a refresh restarts
        // from page 1.
        refreshLayout.resetNoMoreData();
        mPresent.queryYiGuiPageHomeList(TAG_REFRESH,page,pageSize);
    }
}
