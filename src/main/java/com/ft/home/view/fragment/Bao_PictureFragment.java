/*
 * Shows picture-album content in two lists: a horizontal strip of categories and a vertical,
 * pageable list of groups, both filled through Bao_PicPresenter with type "ALBUM". fetchData and
 * onRefresh request the categories and page 1 of the groups, and onLoadmore raises pageNum and
 * asks for the next page. Each reply reaches onRequestSuccess with the tag it was sent with, and
 * the tag decides whether the group list is replaced or appended to. Tapping a category, or a
 * row's lin_more view, opens MorePicActivity for that column. pageNum is shared by refresh and
 * load-more, and the failure callbacks undo a load-more's increment.
 */
package com.ft.home.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.Bao_PicNewAdapter;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoZangDetailBean;
import com.ft.home.presenter.Bao_PicPresenter;
import com.ft.home.view.activity.MorePicActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Bao_PictureFragment extends BaseLazyFragment<Bao_PicPresenter> implements OnRefreshLoadmoreListener{

    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;


    /**
     * These tags pair each request with its reply; they are compared with equals, so only their
     * text matters.
     */
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";

    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    private List<BaoFenLeiBean> list = new ArrayList<>();

    private Bao_PicNewAdapter bao_picNewAdapter;
    /**
     * Holds the groups across pages: a refresh swaps in the response's list, and load-more appends
     * to whatever list is held at that point.
     */
    private List<BaoBean> data = new ArrayList<>();

    /**
     * Next page to request: it starts at 1, returns to 1 on refresh, rises before each load-more
     * and drops back if that load-more fails. pageSize 2 goes unchanged with every group request.
     */
    int pageNum = 1;
    int pageSize = 2;

    /**
     * Leaf flag and name of the last tapped column; they are kept only to fill the Intent extras.
     */
    String isLeaf;
    String title;

    /**
     * type goes with both requests. columnId is never reassigned in this class, so every request
     * sends the same empty column, while cloId holds the column tapped last.
     */
    String type = "ALBUM";
    String columnId = "";

    String cloId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.home_bao_fragment_wenji;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {


        // The two requests are issued back to back, and each reply is handled under its own tag.
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);


    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A horizontal manager makes the category list a single scrolling row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleFenlei.setLayoutManager(linearLayoutManager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(getContext(), R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category is read from the adapter's current data, so position indexes
                // the list set by the last category success.
                cloId = bao_fenLeiAdapter.getData().get(position).getId();
                title = bao_fenLeiAdapter.getData().get(position).getColName();
                isLeaf = bao_fenLeiAdapter.getData().get(position).getIsLeaf();

                // The extras go out under the keys columnId, title and isLeaf.
                Intent intent1 = new Intent(getContext(), MorePicActivity.class);
                intent1.putExtra("columnId", cloId);
                intent1.putExtra("title", title);
                intent1.putExtra("isLeaf", isLeaf);

                startActivity(intent1);

            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager1);
        bao_picNewAdapter = new Bao_PicNewAdapter(getContext(), R.layout.home_item_bao_pic_fristtitle);
        recyList.setAdapter(bao_picNewAdapter);

        // The layout is initialised first, then given this fragment as listener with load-more
        // enabled. Pulling down calls onRefresh, and reaching the end calls onLoadmore.
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);

        bao_picNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the lin_more view in a row reacts, and other child clicks are ignored. The
                // column comes from the row's nested column object, not from the category strip.
                if (view.getId() == R.id.lin_more) {
                    cloId = bao_picNewAdapter.getData().get(position).getColumn().getId();
                    title = bao_picNewAdapter.getData().get(position).getColumn().getColName();
                    isLeaf = bao_picNewAdapter.getData().get(position).getColumn().getIsLeaf();

                    Intent intent1 = new Intent(getContext(), MorePicActivity.class);
                    intent1.putExtra("columnId", cloId);
                    intent1.putExtra("title", title);
                    intent1.putExtra("isLeaf", isLeaf);

                    startActivity(intent1);
                }
            }
        });
    }

    @Override
    public Bao_PicPresenter bindPresent() {
        return new Bao_PicPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The tag must be non-null for equals to be called on it; a tag that matches none of the
        // three does nothing.
        if (tag.equals(TAG_GET_FENLEI)) {
            if (null != result) {
                // The cast is unchecked, so a wrong element type only shows up when an item is
                // read.
                list = (List<BaoFenLeiBean>) result;
                bao_fenLeiAdapter.setNewData(list);
                bao_fenLeiAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals(TAG_REFRESH)) {
            // The pull spinner stops before the result is checked, so it ends even on a null
            // reply; category replies do not stop it.
            refreshlayout.finishRefresh();
            if (null != result) {
                BaoZangDetailBean baoZangDetailBean = (BaoZangDetailBean) result;
                if (null != baoZangDetailBean) {
                    // The old list is emptied, then the response's list becomes the accumulator,
                    // so later pages are appended into it.
                    data.clear();
                    data = baoZangDetailBean.getData();
                    bao_picNewAdapter.setNewData(data);
                    bao_picNewAdapter.notifyDataSetChanged();
                }
            }
        } else if (tag.equals(TAG_MORE)) {
            // The load-more spinner ends first, so it stops even when the result is null.
            refreshlayout.finishLoadmore();
            if (null != result) {
                BaoZangDetailBean baoZangDetailBean = (BaoZangDetailBean) result;
                if (null != baoZangDetailBean) {

                    // The same list is appended to and resubmitted, so it shows every page so far:
                    // two groups from page 1 plus two from page 2 give four rows.
                    data.addAll(baoZangDetailBean.getData());
                    bao_picNewAdapter.setNewData(data);
                    bao_picNewAdapter.notifyDataSetChanged();

                    // An empty page means there is nothing more to load
                    if (CollectionsTool.isEmpty(baoZangDetailBean.getData())) {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }

    }

    /**
     * This runs for any tag and ends a refresh; a failed load-more also ends its spinner and steps
     * pageNum back.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            // Undoing onLoadmore's increment makes the retry ask for the same page: from pageNum
            // 1, a failed request for page 2 returns pageNum to 1, and the next pull asks for 2
            // again.
            pageNum--;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors get the same handling as onRequestFail, so spinners stop and the page
        // count is restored.
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public boolean canReceive() {
        // Replies are accepted only while the fragment has a context, its activity is not
        // finishing and the fragment is added; the checks stop at the first false.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request so the request carries the new number.
        pageNum++;
        mPresent.queryColumnGroup1(TAG_MORE, columnId, type, pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The no-more-data state set by an empty page is cleared so load-more works again, and
        // paging restarts at 1 before both lists reload.
        refreshLayout.resetNoMoreData();
        pageNum = 1;
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);
    }


}
