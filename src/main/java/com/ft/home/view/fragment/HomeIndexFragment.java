/*
 * Shows one news channel, chosen by the "type" argument, as a refreshable, pageable list, and
 * routes every presenter result through tag strings. When type matches recommendCode, each full
 * load first requests the live list and folds all its curricula into a single NewsBean row. It
 * then chains a recommend-news request under TAG_GET_NEWS_BY_CODE, so that result lands in the
 * same handler as a plain first page and the live row goes on top. The orders and lastOrders
 * fields carry the server's userObject from one first-page response into later requests. Scroll
 * flags from the refresh layout drive show/hide animations on a parent HomeFragment.
 */
package com.ft.home.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.HomeIndexAdapter;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.HomeNewsBean;
import com.ft.home.bean.LiveBean;
import com.ft.home.bean.LiveItemBean;
import com.ft.home.bean.NewsBean;
import com.ft.home.presenter.HomeIndexPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as refresh-and-load-more listener for its own BPRefreshLayout, so onRefresh and onLoadmore
 * below are the entry points for user-driven loads.
 */
public class HomeIndexFragment extends BaseLazyFragment<HomeIndexPresenter> implements OnRefreshLoadmoreListener {
    private HomeIndexAdapter adapter;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * 1-based page index: onLoadmore raises it before requesting, a failed load-more lowers it
     * back, and every full reload resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * The tag goes out with each presenter call and comes back to pick the branch in the success,
     * fail and net-error switches.
     */
    private static final String TAG_GET_LIVELIST = "TAG_GET_LIVELIST";
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";

    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";

    private String type;
    /**
     * The next three codes are compared with type to pick the request path, the orders reset rule,
     * and the adapter's recommend flag.
     */
    private String recommendCode = "02020302";
    private String littleVideoCode = "02020304";
    private String imgListCode = "02020312";
    /**
     * Merged live row prepended on each first-page result; set to null when the live list is empty
     * or fails, so no row is added.
     */
    NewsBean liveBean = null;
    /**
     * Sent with each request; replaced by userObject after each first page that has data;
     * load-more results leave it unchanged.
     */
    String orders = "0";
    String lastOrders = "";

    /**
     * Stores type in the arguments, where initView reads it back, so it survives fragment
     * recreation.
     */
    public static BaseLazyFragment newInstance(String type) {
        HomeIndexFragment fragment = new HomeIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_index;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();


    }

    private void initView() {
        // getArguments() is null unless the fragment was made through newInstance, so this line
        // needs that factory.
        type = getArguments().getString("type");
        adapter = new HomeIndexAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        refreshlayout.init();

        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // The flag callbacks act only when the parent is a HomeFragment; otherwise they do
        // nothing.
        refreshlayout.addFlagListener(new BPRefreshLayout.FlagingInterface() {
            @Override
            public void flagUp() {
                if (getParentFragment() instanceof HomeFragment) {
                    Logger.e("上华中");
                    ((HomeFragment) getParentFragment()).upAnimation();
                }
            }

            @Override
            public void flagDown() {
                if (getParentFragment() instanceof HomeFragment) {
                    Logger.e("下滑中");
                    ((HomeFragment) getParentFragment()).downAnimation();

                }
            }
        });
    }


    @Override
    public void fetchData() {
        // fetchData sets orders to "0" for every type, whereas onRefresh uses "1" for all but
        // littleVideoCode.
        page = 1;
        orders = "0";
        // The recommend channel must load the live list first; its handler then issues the news
        // request itself.
        if (recommendCode.equals(type)) {
            mPresent.getLiveList(TAG_GET_LIVELIST);
        } else {
            mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
        }


    }

    @Override
    public HomeIndexPresenter bindPresent() {
        return new HomeIndexPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_LIVELIST:
                // The cast runs before the null check; casting null is allowed, so a null result
                // falls to the else branch.
                List<LiveBean> liveList = (List<LiveBean>) data;
                if (data != null) {
                    if (!CollectionsTool.isEmpty(liveList)) {
                        liveBean = new NewsBean();
                        List<LiveItemBean> list = new ArrayList<>();
                        // Each LiveBean gives exactly one curriculum item, so three lives produce
                        // one row holding three items.
                        for (int i = 0; i < liveList.size(); i++) {
                            LiveItemBean liveItemBean = new LiveItemBean();
                            liveItemBean = liveList.get(i).getCurriculum();
                            list.add(liveItemBean);
                        }
                        liveBean.curriculum = list;
                    } else {
                        liveBean = null;
                    }
                } else {
                    liveBean = null;
                }
                page = 1;
                // Uses TAG_GET_NEWS_BY_CODE, not a separate tag, so the recommend news replaces
                // the list just as a plain first page does.
                mPresent.getHomeNewsRecommend(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
                break;
            case TAG_GET_NEWS_BY_CODE:
                HomeNewsBean homeNewsBean1 = (HomeNewsBean) data;
                // When data is null the adapter keeps its old rows, but the refresh animation is
                // still finished below.
                if (homeNewsBean1.data != null) {
                    orders = homeNewsBean1.userObject;
                    lastOrders = homeNewsBean1.userObject;
                    List<NewsBean> newsList = new ArrayList<>();
                    if (liveBean != null)
                        newsList.add(liveBean);
                    newsList.addAll(homeNewsBean1.data);
                    // For the imgListCode channel a recommend-flagged EventDeal goes to the
                    // adapter before the rows, on both first page and load-more.
                    if (!TextUtils.isEmpty(imgListCode) && imgListCode.equals(type)) {
                        EventDeal eventDeal = new EventDeal();
                        eventDeal.setRecommend(true);
                        adapter.setEventDeal(eventDeal);
                    }
                    // setData replaces the whole list, e.g. live row plus 20 news rows gives 21
                    // items.
                    adapter.setData(newsList);
                }
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                HomeNewsBean homeNewsBean = (HomeNewsBean) data;
                // An empty page switches the footer to no-more-data; page stays raised until
                // onRefresh resets it.
                if (CollectionsTool.isEmpty(homeNewsBean.data)) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    List<NewsBean> data1 = homeNewsBean.data;
                    if (!TextUtils.isEmpty(imgListCode) && imgListCode.equals(type)) {
                        EventDeal eventDeal = new EventDeal();
                        eventDeal.setRecommend(true);
                        adapter.setEventDeal(eventDeal);
                    }
                    adapter.addData(data1);
                }
                break;
        }

    }

    @Override
    public boolean canReceive() {
        // Results are ignored unless the context exists, the activity is not finishing and the
        // fragment is still added.
        return !(mContext == null || getActivity().isFinishing() || !isAdded());
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        switch (tag) {
            // A failed live list counts as an empty one: the recommend news is still requested,
            // only without the live row.
            case TAG_GET_LIVELIST:
                liveBean = null;
                page = 1;
                mPresent.getHomeNewsRecommend(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
                break;
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;

            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // Undoes the increment from onLoadmore so a retry requests the same page, e.g. 3
                // fails and goes back to 2.
                page--;
                break;

        }
    }

    @Override
    public void onNetError(String tag, String error) {
        switch (tag) {
            case TAG_GET_LIVELIST:
                // Same fallback as onRequestFail: network errors on the live list still load the
                // recommend news.
                liveBean = null;
                page = 1;
                mPresent.getHomeNewsRecommend(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
                break;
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
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is incremented before the request and is decremented again on failure.
        page++;
        // The little-video channel resets orders to "0" before every load-more; other channels
        // keep the value from the last first page.
        if (littleVideoCode.equals(type)) {
            orders = "0";
        }
        // The recommend channel pages through getHomeNewsRecommend, others through getHomeNews;
        // both use the MORE tag so results are appended.
        if (recommendCode.equals(type)) {
            mPresent.getHomeNewsRecommend(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type, orders, lastOrders);
        } else {
            mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type, orders, lastOrders);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears a no-more-data state left by an earlier empty load-more, so loading more works
        // again after refresh.
        refreshlayout.resetNoMoreData();
        // For example, type imgListCode sends orders "1", while type littleVideoCode sends "0".
        if (littleVideoCode.equals(type)) {
            orders = "0";
        } else {
            orders = "1";
        }

        if (recommendCode.equals(type)) {
            mPresent.getLiveList(TAG_GET_LIVELIST);
        } else {
            mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof HomeFragment) {
        }

    }
}
