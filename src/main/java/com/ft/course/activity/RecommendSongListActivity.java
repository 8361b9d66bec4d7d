/*
 * Shows a paged list of recommended songs with pull-to-refresh and load-more. onCreate binds the
 * views, sets up the title bar and list, then asks the presenter for page 1. Each refresh resets
 * pageNum to 1, and each load-more increments it before requesting. Replies come back tagged with
 * one of two tags, which decide whether the adapter's list is replaced or appended and which
 * refresh-layout animation is stopped. pageNum is the only paging state, and a failed load-more
 * rolls it back so it keeps matching the rows shown.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.adapter.RecommendSongAdapter;
import com.ft.course.bean.DoWorkRecommendSongBean;
import com.ft.course.presenter.RecommendSongListActivityPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class RecommendSongListActivity extends BaseSLActivity<RecommendSongListActivityPresenter> implements OnRefreshLoadmoreListener {

    /**
     * The tags tell a first-page load, which replaces the list, apart from a next-page load, which
     * appends to it.
     */
    private final static String TAG_GET_WORKBEANS = "TAG_GET_WORKBEANS";
    private final static String TAG_GET_WORKBEANS_MORE = "TAG_GET_WORKBEANS_MORE";
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;


    private RecommendSongAdapter recommendSongAdapter;
    private int pageSize = 10;
    /**
     * 1-based number of the page last requested. It is incremented before a load-more and reset to
     * 1 on refresh.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_recommend_song_list);
        ButterKnife.bind(this);
        initTitle();
        initView();
        // Runs after initView because the reply handlers write into the adapter and refresh layout
        // that initView sets up.
        mPresent.getRecommend(TAG_GET_WORKBEANS, pageNum, pageSize);
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyList.setLayoutManager(layoutManager);

        recommendSongAdapter = new RecommendSongAdapter(this);
        recyList.setAdapter(recommendSongAdapter);
    }

    @Override
    public RecommendSongListActivityPresenter bindPresent() {
        return new RecommendSongListActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        switch (tag) {
            case TAG_GET_WORKBEANS: {
                refreshlayout.finishRefresh();
                if (obj != null) {
                    DoWorkRecommendSongBean workBeans = (DoWorkRecommendSongBean) obj;
                    // A null reply or an empty data list leaves the current rows untouched, so a
                    // refresh that returns nothing keeps the old rows on screen.
                    if (!CollectionsTool.isEmpty(workBeans.data)) {
                        recommendSongAdapter.setList(workBeans.data);
                    }
                }
                break;
            }
            case TAG_GET_WORKBEANS_MORE: {
                refreshlayout.finishLoadmore();
                if (obj != null) {
                    DoWorkRecommendSongBean workBeans = (DoWorkRecommendSongBean) obj;
                    if (!CollectionsTool.isEmpty(workBeans.data)) {
                        // Load-more results are appended after the rows already shown instead of
                        // replacing them.
                        recommendSongAdapter.addList(workBeans.data);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // The refresh spinner is stopped on every failure, whichever request failed. For a failed
        // load-more the counter steps back, so pageNum 3 failing returns to 2 and the next scroll
        // asks for 3 again.
        refreshlayout.finishRefresh();
        if (TAG_GET_WORKBEANS_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same path as request failures, including the page rollback.
        onRequestFail(tag, msg);
    }


    private void initTitle() {
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff).title("带你做功课").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so the value names the page being fetched; onRequestFail
        // undoes it if that fetch fails.
        pageNum++;
        mPresent.getRecommend(TAG_GET_WORKBEANS_MORE, pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mPresent.getRecommend(TAG_GET_WORKBEANS, pageNum, pageSize);
    }
}
