/*
 * Shows an audio listing for one column: a horizontal strip of categories on top and a vertical
 * list of entries below, where each entry opens a playlist screen. onCreate reads the intent
 * extras columnId, title and isLeaf and binds the views, then initView sets up both lists before
 * initData sends the first requests through the presenter. onRequestSuccess tells the responses
 * apart by tag: the category response fills the strip and, for a non-leaf column, starts a second
 * request for the first category's entries, while the refresh response replaces the entry list.
 * cloId holds the category whose entries are shown and is shared by the tap handler and the
 * response handler.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.Bao_MoreVoiceAdapter;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoWenJiBean;
import com.ft.home.presenter.MoreVoicePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoreVoiceActivity extends BaseSLActivity<MoreVoicePresenter> implements OnRefreshLoadmoreListener {
    /**
     * Tags sent with each presenter request and compared in onRequestSuccess to tell the category
     * response from the entry response.
     */
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private String columnId;
    private String title;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    List<BaoWenJiBean>data = new ArrayList<>();
    private Bao_MoreVoiceAdapter bao_moreVoiceAdapter;
    int page = 1;
    int pageSize = 10;
    String type = "AUDIO";
    private String cloId;
    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    private List<BaoFenLeiBean> list = new ArrayList<>();
    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    /**
     * Intent flag compared as a string. With "1", entries are requested for columnId directly and
     * the strip is hidden. With "0", the first category is selected automatically when categories
     * arrive. Any other value shows the strip but requests no entries automatically.
     */
    private String isLeaf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_more_voice);
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        isLeaf = getIntent().getStringExtra("isLeaf");
        ButterKnife.bind(this);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title(title)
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

    private void initData() {
        // Categories are always fetched, even for a leaf column whose strip is hidden; a leaf
        // column also fetches entries straight from columnId instead of from a category.
        mPresent.getFenLeiList(TAG_GET_FENLEI,type,columnId);
        if (isLeaf.equals("1")) {
            mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, columnId);
        }
    }

    private void initView() {
        Logger.e("isLeaf=="+isLeaf);
        if (isLeaf.equals("1")) {
            linTop.setVisibility(View.GONE);
        } else {
            linTop.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(this,R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped category, moves the highlight to it and redraws the strip
                // before asking for its entries, so the list that later arrives under TAG_REFRESH
                // belongs to the highlighted item.
                cloId =  bao_fenLeiAdapter.getData().get(position).getId();
                bao_fenLeiAdapter.setPos(position);
                bao_fenLeiAdapter.notifyDataSetChanged();
                mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
            }
        });
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager1);
        bao_moreVoiceAdapter = new Bao_MoreVoiceAdapter(this,R.layout.home_item_bao_voice_more);
        recyList.setAdapter(bao_moreVoiceAdapter);
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);
        bao_moreVoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's element id is parsed as a long for the playlist route, so it must be
                // a decimal number string, or Long.parseLong throws NumberFormatException.
                String id = bao_moreVoiceAdapter.getData().get(position).getElement().getId();
                ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId",Long.parseLong(id)).navigation();
            }
        });
    }

    @Override
    public MoreVoicePresenter bindPresent() {
        return new MoreVoicePresenter(this);
    }


    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String TAG, Object data) {
        // Category response: whenever the list is non-empty the strip highlights position 0, which
        // matches the automatic selection for non-leaf columns. Example with isLeaf "0" and
        // categories [A, B]: cloId becomes A's id, A's entries are requested and A is highlighted;
        // a later tap on B requests B's entries; a pull-to-refresh runs initData again and resets
        // the selection to A.
        if (TAG.equals(TAG_GET_FENLEI)) {
            refreshlayout.finishRefresh();
            if (data != null) {
                list = (List<BaoFenLeiBean>) data;
                if (isLeaf.equals("0")) {
                    if (!CollectionsTool.isEmpty(list)) {
                        cloId = list.get(0).getId();
                        mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
                    }
                }
                bao_fenLeiAdapter.setNewData(list);
                if (!CollectionsTool.isEmpty(list)) {
                    bao_fenLeiAdapter.setPos(0);
                }
                bao_fenLeiAdapter.notifyDataSetChanged();
            }
        } else if (TAG.equals(TAG_REFRESH)) {
            // Entry response replaces data as a whole rather than appending to it; a null payload
            // leaves the previous entries on screen.
            refreshlayout.finishRefresh();
            if (data != null) {
                this.data = (List<BaoWenJiBean>) data;
                bao_moreVoiceAdapter.setNewData(this.data);
                bao_moreVoiceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFail(String TAG, String msg) {
        // Failures only stop the refresh spinner, so the lists already shown stay as they were.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String TAG, String msg) {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh repeats the initial requests instead of reloading only the selected
            // category.
            initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
