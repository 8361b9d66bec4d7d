/*
 * Shows a picture column as a horizontal strip of sub-categories above a vertical list of picture
 * news, with pull-to-refresh. onCreate reads columnId, title and isLeaf from the launching intent,
 * styles the title bar, wires both lists in initView and then starts loading in initData. Every
 * request goes through the presenter with a string tag, and onRequestSuccess routes each reply by
 * that tag: a category reply fills the strip and, for a non-leaf column, requests the items of the
 * first category, while an item reply replaces the list. cloId holds the selected category and is
 * shared by the tap handler and the category reply.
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
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.MorePicSecondNewAdapter;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoWenJiBean;
import com.ft.home.bean.PicNewsAndSizes;
import com.ft.home.presenter.MorePicPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MorePicActivity extends BaseSLActivity<MorePicPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Request tags; onRequestSuccess matches them to tell a category reply from an item-list
     * reply.
     */
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private String columnId;
    private String title;
    /**
     * When "1" the category strip is hidden and items are loaded for columnId itself; when "0"
     * items are loaded for the first sub-category once categories arrive.
     */
    private String isLeaf;

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Id of the selected sub-category, set by a category tap or to the first entry of a category
     * reply.
     */
    private String cloId;
    private List<BaoFenLeiBean> list = new ArrayList<>();
    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    private MorePicSecondNewAdapter morePicSecondNewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_more_pic);
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        isLeaf = getIntent().getStringExtra("isLeaf");
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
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
        setTransparent(false);
        // initView must run before initData because it reads isLeaf and creates the adapters that
        // the request callbacks fill.
        initView();
        initData();
    }

    /**
     * Always asks for categories; a leaf column also asks for its own items at once, since no
     * category reply will choose one. Pull-to-refresh calls this too, so a refresh reloads
     * categories and moves the highlight back to the first entry.
     */
    private void initData() {
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        if (isLeaf.equals("1")) {
            mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, columnId);
        }
    }
    List<BaoWenJiBean> data = new ArrayList<>();
    List<PicNewsAndSizes> picList = new ArrayList<>();
    /**
     * Category type sent with every category request; the video screen sends "VIDEO" instead.
     */
    String type = "COLLECTED_WORKS";
    private void initView() {
        if (isLeaf.equals("1")) {
            linTop.setVisibility(View.GONE);
        } else {
            linTop.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal category strip; a tap stores the entry's id in cloId, moves the highlight
        // with setPos and requests that category's items under TAG_REFRESH.
        recycleFenlei.setLayoutManager(linearLayoutManager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(this, R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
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
        // Only pull-to-refresh is used; load-more is switched off, so onLoadmore stays empty.
        refreshlayout.setEnableLoadmore(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager1);
        morePicSecondNewAdapter = new MorePicSecondNewAdapter(this, R.layout.home_item_more_pic_content);
        recyList.setAdapter(morePicSecondNewAdapter);
        morePicSecondNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item wraps its news in getElement(); the id and title are passed to the
                // picture viewer route as newsId and title.
                String id = morePicSecondNewAdapter.getData().get(position).getElement().getId();
                String newsTitle = morePicSecondNewAdapter.getData().get(position).getElement().getNewsTitle();
                ARouter.getInstance()
                        .build("/asks/picviewer")
                        .withString("newsId", id)
                        .withString("title", newsTitle)
                        .navigation();
            }
        });
    }

    @Override
    public MorePicPresenter bindPresent() {
        return new MorePicPresenter(this);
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
                // For a non-leaf column the first category becomes the selection and its items are
                // requested; an empty reply leaves cloId and the item list as they were.
                if (isLeaf.equals("0")) {
                    if (!CollectionsTool.isEmpty(list)) {
                        cloId = list.get(0).getId();
                        mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
                    }
                }

                bao_fenLeiAdapter.setNewData(list);
                if (!CollectionsTool.isEmpty(list)) {
                    // Highlights position 0 to match the category whose items were just requested.
                    bao_fenLeiAdapter.setPos(0);
                }
                bao_fenLeiAdapter.notifyDataSetChanged();

            }

        } else if (tag.equals(TAG_REFRESH)) {
            refreshlayout.finishRefresh();
            if (response != null) {
                // The reply replaces the whole list rather than appending to it.
                data = (List<BaoWenJiBean>) response;
                morePicSecondNewAdapter.setNewData(data);
                morePicSecondNewAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onRequestFail(String tag, String response) {
        // A failed request only stops the refresh spinner; both lists keep their previous
        // contents.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String code) {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
