/*
 * Shows a paged, pull-to-refresh list of items fetched through HomeWorkMoreListActivityPresenter.
 * onCreate requests page 1 under TAG_GET_WORKBEANS; pull-to-refresh resets the page to 1 and
 * repeats that request, while load-more advances pageNum and requests under
 * TAG_GET_WORKBEANS_MORE. Results come back through onRequestSuccess keyed by tag: the first tag
 * replaces the adapter data, the second appends to it. A failed load-more rolls pageNum back so
 * the same page is requested again, and tapping a row opens DoHomeWorkDetailActivity with the
 * row's id and bean.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.HomeWorkMoreListAdapter;
import com.ft.course.bean.How2WorkBean;
import com.ft.course.presenter.HomeWorkMoreListActivityPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;

public class HomeWorkMoreListActivity extends BaseSLActivity<HomeWorkMoreListActivityPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * The two tags let one callback tell a first-page load from an appended page.
     */
    private static final String TAG_GET_WORKBEANS = "TAG_GET_WORKBEANS";
    private static final String TAG_GET_WORKBEANS_MORE = "TAG_GET_WORKBEANS_MORE";
    private HomeWorkMoreListAdapter homeWorkMoreListAdapter;

    /**
     * Pages are numbered from 1 with ten rows each; pageNum holds the last page requested.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_home_work_more_list);
        ButterKnife.bind(this);
        initTitle();
        initView();
        // The initial load goes through the same path as a pull-to-refresh.
        mPresent.getHow2Work(TAG_GET_WORKBEANS, pageNum, pageSize);
    }

    private void initView() {
        // The refresh layout is initialised before its listener is attached.
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyList.setLayoutManager(layoutManager);
        homeWorkMoreListAdapter = new HomeWorkMoreListAdapter(this, R.layout.course_items_dohomework_more);
        recyList.setAdapter(homeWorkMoreListAdapter);
        homeWorkMoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeWorkMoreListActivity.this, DoHomeWorkDetailActivity.class);
                // The id is turned into a String extra by concatenating it with an empty string.
                intent.putExtra("newsId", homeWorkMoreListAdapter.getData().get(position).id + "");
                // The row bean is cast to Serializable for the intent; the cast throws at runtime
                // if the row type does not implement it.
                intent.putExtra("workBean",(Serializable) homeWorkMoreListAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public HomeWorkMoreListActivityPresenter bindPresent() {
        return new HomeWorkMoreListActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_WORKBEANS:
                // The refresh indicator is stopped even when the response is null or empty; an
                // empty result leaves the current list unchanged instead of clearing it.
                refreshlayout.finishRefresh();
                if (data != null) {
                    How2WorkBean how2WorkBean = (How2WorkBean) data;
                    if (!CollectionsTool.isEmpty(how2WorkBean.data)) {
                        homeWorkMoreListAdapter.setNewData(how2WorkBean.data);
                    }
                }
                break;
            case TAG_GET_WORKBEANS_MORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    How2WorkBean how2WorkBean = (How2WorkBean) data;
                    if (!CollectionsTool.isEmpty(how2WorkBean.data)) {
                        // Load-more rows are appended after the ones already shown.
                        homeWorkMoreListAdapter.addData(how2WorkBean.data);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // Stopping the refresh indicator here also covers a failed first-page request.
        refreshlayout.finishRefresh();
        if (TAG_GET_WORKBEANS_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            // Rolls back the increment from onLoadmore, e.g. a failed request for page 3 sets
            // pageNum to 2 so the next load-more asks for page 3 again.
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors share the failure handling, including the page rollback.
        onRequestFail(tag, msg);
    }

    private void initTitle() {
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715).rightIvResource(R.drawable.common_ic_share).title("如何做功课").setTitleColor(getResources().getColor(R.color.common_cffffff)).leftIvResource(R.drawable.common_white_left_sanjiao).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).rightIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageNum is advanced before the request, so from page 1 this asks for page 2.
        pageNum = pageNum + 1;
        mPresent.getHow2Work(TAG_GET_WORKBEANS_MORE, pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refreshing restarts paging at page 1, and its result replaces the list.
        pageNum = 1;
        mPresent.getHow2Work(TAG_GET_WORKBEANS, pageNum, pageSize);
    }
}
