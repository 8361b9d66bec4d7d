/*
 * Lists prayer texts grouped by column, loading ten groups per page into a pull-to-refresh
 * RecyclerView. A refresh resets to page 1 and replaces the list. Load-more requests the next page
 * and appends it, merging the page's first group into the last shown group when both have the same
 * column. The two request tags tell the shared success and failure callbacks which case they are
 * handling.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.PrayerAdapter;
import com.ft.asks.bean.PrayerBean;
import com.ft.asks.bean.PrayerDataBean;
import com.ft.asks.presenter.PrayerActivityPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class PrayerActivity extends BaseSLActivity<PrayerActivityPresent> implements OnRefreshLoadmoreListener {
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private static final String TAG_GETARTICELELIST = "TAG_GETARTICELELIST";
    private static final String TAG_GETARTICELELIST_MORE = "TAG_GETARTICELELIST_MORE";


    private PrayerAdapter prayerAdapter;
    /**
     * One-based page number; it is raised before each load-more request and lowered again if that
     * request fails.
     */
    int page = 1;
    /**
     * The rows shown by the adapter; houlist holds the most recently loaded page before it is
     * appended.
     */
    private List<PrayerBean> list = new ArrayList<>();
    private List<PrayerBean> houlist = new ArrayList<>();
    private List<PrayerBean> recombineList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_prayer);

        ButterKnife.bind(this);
        titleStyle().defaultStyle().
                topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("授记与祈祷文")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))

                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setTransparent(true);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(mManager);
        refreshlayout.init();

        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        prayerAdapter = new PrayerAdapter(this, R.layout.asks_items_prayer_title);
        recyList.setAdapter(prayerAdapter);
    }

    private void initData() {
        // The first request uses the refresh tag, so it takes the same replace-the-list path as a
        // pull-to-refresh.
        mPresent.getPrayerList(TAG_GETARTICELELIST, page, 10);
    }

    @Override
    public PrayerActivityPresent bindPresent() {
        return new PrayerActivityPresent(this);
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        if (TAG_GETARTICELELIST.equals(requestTag)) {
            refreshlayout.finishRefresh();
            // Re-enables load-more in case an earlier empty page had marked the end of the data.
            refreshlayout.resetNoMoreData();

            if (data != null) {
                PrayerDataBean bean = (PrayerDataBean) data;
                list.clear();
                list = bean.getData();
                prayerAdapter.setNewData(list);
            }

        } else if (TAG_GETARTICELELIST_MORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            if (data != null) {
                PrayerDataBean bean = (PrayerDataBean) data;
                houlist = bean.getData();
                if (!CollectionsTool.isEmpty(houlist)) {
                    // 新一页首组与当前末组同栏目时合并到末组
                    if (!list.isEmpty() && list.get(list.size() - 1).getColumn().getId().equals(houlist.get(0).getColumn().getId())) {
                        list.get(list.size() - 1).getNas().addAll(houlist.get(0).getNas());
                        houlist.remove(0);
                        list.addAll(houlist);
                    } else {
                        list.addAll(houlist);
                    }
                    prayerAdapter.setNewData(list);

                } else {
                    // An empty page marks the end, and further load-more gestures are refused
                    // until a refresh resets it.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }


            }
        }

    }

    @Override
    public void onRequestFail(String requestTag, String errorMsg) {
        super.onRequestFail(requestTag, errorMsg);
        // The refresh spinner is stopped for either tag; only a failed load-more also rolls the
        // page back so the next attempt asks for the same page.
        refreshlayout.finishRefresh();
        if (TAG_GETARTICELELIST_MORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;

        mPresent.getPrayerList(TAG_GETARTICELELIST_MORE, page, 10);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresent.getPrayerList(TAG_GETARTICELELIST, page, 10);


    }
}
