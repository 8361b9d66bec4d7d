/*
 * Shows a video column as a horizontal strip of sub-categories above a vertical list of videos,
 * with pull-to-refresh. onCreate reads columnId, title and isLeaf from the intent, styles the
 * title bar, wires both lists in initView and loads categories and, for a leaf column, videos in
 * initData. Tagged presenter replies are routed in onRequestSuccess: a category reply fills the
 * strip and, for a non-leaf column, requests the first category's videos, while a TAG_REFRESH
 * reply replaces the list. Unlike the picture screen, a refresh reloads only the videos, using the
 * selected category in cloId when there is one.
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
import com.ft.home.adapter.Bao_MoreVideoAdapter;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoWenJiBean;
import com.ft.home.presenter.MoreVideoPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseSLActivity<MoreVideoPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Request tags; replies for TAG_GET_FENLEI fill the category strip and replies for TAG_REFRESH
     * replace the video list.
     */
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    /**
     * page and pageSize are sent only by the column-wide query in onRefresh, and page is reset to
     * 1 on every refresh.
     */
    int page = 1;
    int pageSize = 10;
    private String title;
    private String columnId;
    private Bao_MoreVideoAdapter bao_moreVideoAdapter;
    private String isLeaf;
    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    private List<BaoFenLeiBean> list = new ArrayList<>();
    /**
     * Id of the selected sub-category; null until a category reply or tap sets it, which decides
     * which query a refresh makes.
     */
    private String cloId;
    String type = "VIDEO";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_more_video);
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        isLeaf = getIntent().getStringExtra("isLeaf");

        ButterKnife.bind(this);
        titleStyle().defaultStyle()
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

    /**
     * Runs only from onCreate, so categories are fetched once per screen; a leaf column also
     * requests its videos here since no category reply will pick one.
     */
    private void initData() {
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        if (isLeaf.equals("1")) {
            mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, columnId);
        }
    }
    List<BaoWenJiBean> data = new ArrayList<>();
    private void initView() {
        Logger.e("isLeaf==" + isLeaf);
        // "1" hides the category strip and loads videos for columnId directly; any other value
        // shows the strip and waits for the category reply.
        if (isLeaf.equals("1")) {
            linTop.setVisibility(View.GONE);
        } else {
            linTop.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(linearLayoutManager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(this, R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        // A tap stores the entry's id in cloId, moves the highlight with setPos and requests that
        // category's videos under TAG_REFRESH.
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cloId = bao_fenLeiAdapter.getData().get(position).getId();
                bao_fenLeiAdapter.setPos(position);
                bao_fenLeiAdapter.notifyDataSetChanged();
                mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
            }
        });
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager1);
        bao_moreVideoAdapter = new Bao_MoreVideoAdapter(this, R.layout.home_item_bao_video_more);
        recyList.setAdapter(bao_moreVideoAdapter);

        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(false);

        bao_moreVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item id is parsed to a long for the video detail route, so "42" is sent as
                // 42L; a non-numeric id makes Long.parseLong throw NumberFormatException.
                String id = bao_moreVideoAdapter.getData().get(position).getElement().getId();
                ARouter.getInstance().build("/home/newsvideodetail")
                        .withString("isform", "home")
                        .withLong("id", Long.parseLong(id))
                        .navigation();
            }
        });
    }

    @Override
    public MoreVideoPresenter bindPresent() {
        return new MoreVideoPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        if (tag.equals(TAG_GET_FENLEI)) {
            refreshlayout.finishRefresh();
            if (response != null) {
                list = (List<BaoFenLeiBean>) response;
                // For a non-leaf column the first category becomes the selection and its videos
                // are requested; an empty reply leaves cloId and the list unchanged.
                if (isLeaf.equals("0")){
                    if (!CollectionsTool.isEmpty(list)) {
                        cloId = list.get(0).getId();
                        mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
                    }
                }

                bao_fenLeiAdapter.setNewData(list);
                if (!CollectionsTool.isEmpty(list)) {
                    // Highlights position 0 to match the category just requested.
                    bao_fenLeiAdapter.setPos(0);
                }
                bao_fenLeiAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals(TAG_REFRESH)) {
            refreshlayout.finishRefresh();
            if (response != null) {
                // The reply replaces the whole list rather than appending to it.
                data = (List<BaoWenJiBean>) response;
                bao_moreVideoAdapter.setNewData(data);
                bao_moreVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, String response) {
        // A failed request only stops the refresh spinner; the lists keep their previous contents.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String code) {
        refreshlayout.finishRefresh();
    }

    /**
     * Requests the selected category's items when one is selected, otherwise page 1 of videos
     * for columnId, and does not re-fetch categories. The TAG_REFRESH handler replaces the list
     * with the result.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Before any category reply or tap cloId is null, so a refresh on a non-leaf column falls
        // through to the column-wide query.
        if (!isLeaf.equals("1") && cloId != null) {
            mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
            return;
        }
        // With the defaults this asks for page 1 with 10 videos of columnId.
        mPresent.queryVideosByColumnId(TAG_REFRESH, columnId, page, pageSize);
    }

    /**
     * Load-more is switched off in initView, so this stays empty.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
