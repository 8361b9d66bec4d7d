/*
 * Lists the entries of one column. onCreate sets the title from the titleName extra, and initView
 * reads columnId and sets up a vertical list, its adapter and a pull-to-refresh layout with
 * load-more off. initDate then asks the presenter for the column's news. The first load and each
 * pull-to-refresh send the same TAG_GETNEWBYID request, and onRequestSuccess swaps in the returned
 * list whole instead of appending. Tapping an entry opens BuddhologyCDetailActivity with that
 * entry's title and id.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.AsksFoXueCiDiListAdapter;
import com.ft.asks.bean.CiDiNewsBean;
import com.ft.asks.bean.DaoDuBean;
import com.ft.asks.presenter.CiDiMuluPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录列表页面
 */
public class BuddhologyCiDiActivity extends BaseSLActivity<CiDiMuluPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private RecyclerView recy_list;
    private String titleName;
    private AsksFoXueCiDiListAdapter asksFoXueCiDiListAdapter;
    /**
     * Points to the list last handed to the adapter; each successful load replaces it.
     */
    List<CiDiNewsBean> data = new ArrayList<>();
    int page = 1;
    String columnId;
    private static final String TAG_GETNEWBYID = "TAG_GETNEWBYID";
    private static final String TAG_GETNEWBYID_MORE = "TAG_GETNEWBYID_MORE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_fo_ci_di_list);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("titleName");
        setTransparent(true);
        // For titleName "X" the title is 《X》目录; when the extra is absent, concatenation gives
        // 《null》目录.
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("《" + titleName + "》目录")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
        // initView reads columnId, so it has to run before initDate sends it.
        initDate();
    }

    private void initDate() {
        mPresent.queryColumnNewsList(TAG_GETNEWBYID, columnId);
    }

    private void initView() {
        columnId = getIntent().getStringExtra("columnId");
        recy_list = findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        asksFoXueCiDiListAdapter = new AsksFoXueCiDiListAdapter(this, R.layout.asks_foxue_items_cidi);
        recy_list.setAdapter(asksFoXueCiDiListAdapter);
        refreshlayout.init();
        // Only pull-to-refresh is active, which matches the empty onLoadmore.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        asksFoXueCiDiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BuddhologyCiDiActivity.this, BuddhologyCDetailActivity.class);
                // position indexes the adapter's current data, so the extras come from the list
                // last set by onRequestSuccess.
                intent.putExtra("title", asksFoXueCiDiListAdapter.getData().get(position).getNewsTitle());
                intent.putExtra("newsId", asksFoXueCiDiListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public CiDiMuluPresent bindPresent() {
        return new CiDiMuluPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    private static final String TAG_GETDAODU = "TAG_GETDAODU";

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_GETNEWBYID.equals(tag)) {
            // finishRefresh runs before the null check, so the refresh indicator stops even when
            // no data came back.
            refreshlayout.finishRefresh();
            if (data != null) {
                // The old list is emptied, then the field takes the response list, which becomes
                // the adapter's data.
                this.data.clear();
                this.data = (List<CiDiNewsBean>) data;
                asksFoXueCiDiListAdapter.setNewData(this.data);
            }
            // Returning here keeps a list response from reaching the TAG_GETDAODU check.
            return;
        }
        if (TAG_GETDAODU.equals(tag)) {
            refreshlayout.finishRefresh();
            if (data != null) {
                DaoDuBean d = (DaoDuBean) data;
                if (!TextUtils.isEmpty(d.getColDesc())) {

                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, String retmsg) {
        super.onRequestFail(tag, retmsg);
        // The indicator is also stopped on failure, so a failed refresh does not leave the layout
        // spinning.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh repeats the first query with the same tag, so its result takes the same
        // replace-all path.
        mPresent.queryColumnNewsList(TAG_GETNEWBYID, columnId);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }
}
