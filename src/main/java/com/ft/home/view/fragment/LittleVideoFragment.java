/*
 * Shows short videos for one type in a two-column grid, with pull-to-refresh loading page 1 and
 * load-more appending later pages. Every received item is stamped with the page it came from. A
 * tap passes that page, the current orders and the whole adapter list to LittleVideoActivity. Each
 * response's userObject, on first page and load-more alike, becomes orders and lastOrders for the
 * next request.
 */
package com.ft.home.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.LittleVideoAdapter;
import com.ft.home.bean.VideoBean;
import com.ft.home.bean.VideoPageBean;
import com.ft.home.presenter.HomeLittleVideoPresenter;
import com.ft.home.view.activity.LittleVideoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Registers itself as the refresh layout's listener, so onRefresh and onLoadmore start all
 * user-driven loads.
 */
public class LittleVideoFragment extends BaseLazyFragment<HomeLittleVideoPresenter> implements OnRefreshLoadmoreListener {

    private String type;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private LittleVideoAdapter adapter;


    /**
     * 1-based; raised before load-more, lowered on its failure, reset to 1 by fetchData and
     * onRefresh.
     */
    private int page = 1;
    private int pageSize = 20;

    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";

    /**
     * Starts at "1" and onRefresh sets it back to "1"; each successful response overwrites it with
     * userObject.
     */
    String orders = "1";
    String lastOrders = "";
    Unbinder unbinder;

    public static BaseLazyFragment newInstance(String type) {
        LittleVideoFragment fragment = new LittleVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_little_video;
    }

    @Override
    public void initiatedView() {
        type = getArguments().getString("type");
        initView();

    }

    private void initView() {
        adapter = new LittleVideoAdapter(mContext);
        // Two spans; with one span per item, even adapter positions fall in the left column and
        // odd ones in the right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Pixel width of 7dp, used as the horizontal inset in the decoration below.
        float space = ToolBox.dp2px(7f);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Even positions get only a left inset; odd ones get left and right. Position 3
                // gives left = right = space, and NO_POSITION (-1) gives -1 % 2 = -1, so the odd
                // branch.
                if (itemPosition % 2 == 0) {
                    outRect.left = (int) space;

                } else {
                    outRect.right = (int) space;
                    outRect.left = (int) space;
                }
                // Every item gets a 7dp top gap, the first row included.
                outRect.top = ToolBox.dp2px(7);
            }
        });
        adapter.setHasStableIds(true);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new LittleVideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Sends the clicked position, that item's page number, the current orders and the
                // full list, so the player can keep paging from there.
                LittleVideoActivity.go2LittleVideoActivity(mContext, position, adapter.getData().get(position).news.pageNum, orders, adapter.getData());
            }
        });
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);
    }

    @Override
    public HomeLittleVideoPresenter bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void fetchData() {
        // Resets page but keeps orders, so a lazy fetch uses whatever the last response or refresh
        // left.
        page = 1;
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                VideoPageBean homeNewsBean = (VideoPageBean) data;
                // userObject is stored before the data check, so even an empty first page updates
                // orders.
                orders = homeNewsBean.userObject;
                lastOrders = homeNewsBean.userObject;
                // On an empty first page the adapter keeps its old items.
                if (!CollectionsTool.isEmpty(homeNewsBean.data)) {
                    List<VideoBean> rows = homeNewsBean.data;
                    for (int i = 0; i < rows.size(); i++) {
                        // Each row records its page; on the second load-more page is 3, so every
                        // row there gets pageNum 3.
                        rows.get(i).news.pageNum = page;
                    }
                    adapter.setData(rows);
                }

                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                // Finished before the data check, so the footer stops in both the empty and the
                // non-empty case.
                refreshlayout.finishLoadmore();
                VideoPageBean homeNewsBean1 = (VideoPageBean) data;
                orders = homeNewsBean1.userObject;
                lastOrders = homeNewsBean1.userObject;
                // An empty page puts the footer into no-more-data. This fragment's onRefresh
                // calls resetNoMoreData.
                if (CollectionsTool.isEmpty(homeNewsBean1.data)) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    List<VideoBean> rows = homeNewsBean1.data;
                    for (int i = 0; i < rows.size(); i++) {
                        rows.get(i).news.pageNum = page;
                    }
                    adapter.addData(rows);
                }
                break;

        }

    }

    @Override
    public boolean canReceive() {
        return !(mContext == null || getActivity().isFinishing() || !isAdded());
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // Undoes the increment from onLoadmore so the same page is requested again next
                // time.
                page--;
                break;

        }

    }

    @Override
    public void onNetError(String tag, String error) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;


            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // Same rollback for a network error on load-more.
                page--;
                break;

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is incremented before the request and is decremented again on failure.
        page++;
        // Uses the orders and lastOrders saved from the previous response.
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type, orders, lastOrders);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Restores the initial orders value before asking for page 1 again.
        orders = "1";
        // Re-enables loading more after an earlier empty page set no-more-data.
        refreshlayout.resetNoMoreData();
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof HomeFragment) {
        }
    }


}
