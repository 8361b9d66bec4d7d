/*
 * Shows a paged, pull-to-refresh list of news items for the code and title passed in the Intent.
 * The presenter fetches pages and reports back through onRequestSuccess and onRequestFail, keyed
 * by tag. A result under the first-page tag replaces the adapter's data, and one under the more
 * tag is appended. page holds the last requested page: refresh resets it to 1, load-more
 * increments it, and a failed load-more rolls it back.
 */
package com.ft.fm.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.FMIndexAdapter;
import com.ft.fm.bean.FMIndexBean;
import com.ft.fm.bean.FM_NewBean;
import com.ft.fm.presenter.FMCommonactivityPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FMCommonActivity extends BaseSLActivity<FMCommonactivityPresenter> implements OnRefreshLoadmoreListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private FMIndexAdapter adapter;

    private String type;
    /**
     * Tag for first-page loads, both initial and refresh, whose result replaces the list.
     */
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    /**
     * Tag for load-more requests, whose result is appended.
     */
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";
    /**
     * Last requested page, counted from 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * When set, the recommend endpoint is used instead, and it is called without type.
     */
    private boolean isRecommend;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_common);
        ButterKnife.bind(this);
        setTransparent(false);
        // The code extra selects which news list is fetched, and the name extra becomes the title.
        type = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title(name)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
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
        adapter = new FMIndexAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    private void initData() {
        if (isRecommend){
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize);
        }else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize, type);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag){
            case TAG_GET_NEWS_BY_CODE:
                FMIndexBean bean = (FMIndexBean) result;
                // Null data leaves the previous list on screen; the refresh spinner stops either
                // way.
                if (bean.getData() != null) {
                    List<FM_NewBean> data = bean.getData();
                    adapter.setData(data);
                }
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                FMIndexBean bs = (FMIndexBean) result;
                // An empty page stops load-more until the next refresh.
                if (CollectionsTool.isEmpty(bs.getData())){
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }else {
                    List<FM_NewBean> data = bs.getData();
                    adapter.addData(data);
                }
                break;
        }

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // Only load-more failures are undone here. If page 3 fails, page drops back to 2, so the
        // next pull asks for 3 again.
        if (TAG_GET_NEWS_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same path as request failures, including the page rollback.
        onRequestFail(tag, msg);
    }

    @Override
    public FMCommonactivityPresenter bindPresent() {
        return new FMCommonactivityPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; onRequestFail undoes it if the request fails.
        page++;
        if (isRecommend){
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize);
        }else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an empty page, so load-more works again.
        refreshlayout.resetNoMoreData();
        page = 1;
        if (isRecommend){
            mPresent.getRecommendNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize);
        }else {
            mPresent.getNewsByCode(TAG_GET_NEWS_BY_CODE, page, pageSize, type);
        }
    }
}
