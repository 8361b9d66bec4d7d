/*
 * Shows a two-column grid of short videos of one type and pages through them with pull-to-refresh
 * and load-more. onCreate builds the title bar. initView then wires the grid, adapter and refresh
 * layout, and initData asks the presenter for page 1. Results come back through onRequestSuccess
 * and are routed by tag: the first-page tag replaces the adapter data and the more tag appends to
 * it. The page counter and the orders and lastOrders strings are shared between requests. Each
 * response overwrites both strings with the server's userObject, so the next request sends it
 * back.
 */
package com.ft.home.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.adapter.LittleVideoAdapter;
import com.ft.home.bean.VideoBean;
import com.ft.home.bean.VideoPageBean;
import com.ft.home.presenter.HomeLittleVideoPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class LittleVideoListActivity extends BaseSLActivity<HomeLittleVideoPresenter> implements
        OnRefreshLoadmoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * These tags route presenter callbacks. The first marks a first-page load (initial or refresh)
     * and the second a load-more, so success and failure handling can tell them apart.
     */
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";
    private LittleVideoAdapter adapter;
    /**
     * 1-based page number sent with each request. It is incremented before a load-more and rolled
     * back when that load-more fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private String type;
    /**
     * Ordering token sent with each request. It starts at "1", is reset to "1" on refresh, and is
     * otherwise replaced by the value the last response returned.
     */
    String orders = "1";
    String lastOrders = "";
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_fragment_little_video);
        unbinder = ButterKnife.bind(this);
        setTransparent(false);
        // The title comes from a stored preference, so it is whatever was saved under that key.
        String shortVideoTitle = SharedPreferenceUtil.getString("SHORT_VIDEO");
        titleStyle().
                defaultStyle().
                topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title(shortVideoTitle)
                .setTitleColor(getResources().getColor(R.color.common_c222222))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
        initData();
    }

    private void initView() {
        // The video type from the launching intent is sent with every request; if the extra is
        // absent it stays null and is passed along as is.
        type = getIntent().getStringExtra("type");
        adapter = new LittleVideoAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        float space = ToolBox.dp2px(7f);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Even adapter positions get only a left gap, odd positions get both left and
                // right gaps, and every item gets a 7dp top gap. For example, position 0 gets left
                // 7dp, and position 1 gets left 7dp and right 7dp.
                if (itemPosition % 2 == 0) {
                    outRect.left = (int) space;
                } else {
                    outRect.right = (int) space;
                    outRect.left = (int) space;
                }
                outRect.top = ToolBox.dp2px(7f);
            }
        });
        adapter.setHasStableIds(true);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new LittleVideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens the player at the tapped position, handing over the page that item came
                // from, the current orders token and the whole loaded list.
                LittleVideoActivity.go2LittleVideoActivity(LittleVideoListActivity.this, position, adapter.getData().get(position).news.pageNum, orders, adapter.getData());
            }
        });
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);
    }

    private void initData() {
        page = 1;
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
    }

    @Override
    public HomeLittleVideoPresenter bindPresent() {
        return new HomeLittleVideoPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                VideoPageBean videoPageBean = (VideoPageBean) result;
                // Both tokens take the returned userObject, so a later refresh resets orders but
                // still sends this value as lastOrders.
                orders = videoPageBean.userObject;
                lastOrders = videoPageBean.userObject;
                // An empty first page leaves the adapter's previous contents in place.
                if (!CollectionsTool.isEmpty(videoPageBean.data)) {
                    List<VideoBean> data = videoPageBean.data;
                    for (int i = 0; i < data.size(); i++) {
                        // Each item is stamped with the page it was fetched on. For example, the
                        // third load-more after a refresh stamps its items with page 4.
                        data.get(i).news.pageNum = page;
                    }
                    adapter.setData(data);
                }
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                videoPageBean = (VideoPageBean) result;
                orders = videoPageBean.userObject;
                lastOrders = videoPageBean.userObject;
                if (!CollectionsTool.isEmpty(videoPageBean.data)) {
                    List<VideoBean> data = videoPageBean.data;
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).news.pageNum = page;
                    }
                    adapter.addData(data);
                } else {
                    // An empty load-more page turns off further load-more until the next refresh
                    // calls resetNoMoreData.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;

            default:
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // Undoes the increment from onLoadmore, so the next load-more requests the same
                // page again.
                page--;
            default:
        }
    }

    @Override
    public void onNetError(String tag, String errMsg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                page--;
            default:
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type, orders, lastOrders);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state so load-more works again after a refresh.
        refreshlayout.resetNoMoreData();
        page = 1;
        orders = "1";
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
    }
}
