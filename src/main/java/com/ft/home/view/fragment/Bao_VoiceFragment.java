/*
 * Shows the audio section as a horizontal row of top-level categories above a vertical, paged list
 * of column groups, both loaded through Bao_VoicePresenter. fetchData and onRefresh send the same
 * two requests. Every response comes back through onRequestSuccess keyed by a tag string, which
 * decides whether the category row is replaced, the group list is replaced or a page is appended.
 * pageNum is the shared paging cursor: onLoadmore advances it, onRefresh resets it to 1 and a
 * failed load-more steps it back. Tapping a category or a group's more button opens
 * MoreVoiceActivity for that column.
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
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.Bao_VoiceAdapter;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoZangDetailBean;
import com.ft.home.presenter.Bao_VoicePresenter;
import com.ft.home.view.activity.MoreVoiceActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音
 */


public class Bao_VoiceFragment extends BaseLazyFragment<Bao_VoicePresenter> implements OnRefreshLoadmoreListener {

    /**
     * Tags sent with each presenter request and matched in onRequestSuccess, onRequestFail and
     * onNetError to tell the responses apart.
     */
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_NEXT = "TAG_NEXT";
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    private Bao_VoiceAdapter bao_voiceAdapter;
    private List<BaoFenLeiBean> list = new ArrayList<>();
    /**
     * Content type sent with every request; columnId is never reassigned here, so every request
     * asks for the same column.
     */
    String type = "AUDIO";
    String columnId = "";
    String cloId = "";
    /**
     * 1-based page of the group list, fetched 2 items at a time; e.g. the first load uses 1, two
     * load-mores ask for 2 then 3, and a failed load-more of page 3 steps back to 2 so the next
     * pull asks for 3 again.
     */
    int pageNum = 1;
    int pageSize = 2;
    List<BaoBean> data = new ArrayList<>();
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.home_bao_fragment_voice;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // 封面分类 第一层级
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        //查询分组
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);

    }

    /**
     * 获取下一层级
     */
    private void getNext(String id) {
        mPresent.getFenLeiList(TAG_NEXT, type, id);

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(getContext(), R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked category's id, name and leaf flag travel as extras; cloId and title
                // are kept in fields but read only for this intent.
                cloId = bao_fenLeiAdapter.getData().get(position).getId();
                title = bao_fenLeiAdapter.getData().get(position).getColName();
                String isLeaf = bao_fenLeiAdapter.getData().get(position).getIsLeaf();
                Intent intent = new Intent(getContext(), MoreVoiceActivity.class);
                intent.putExtra("columnId", cloId);
                intent.putExtra("title", title);
                intent.putExtra("isLeaf", isLeaf);
                startActivity(intent);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager1);
        bao_voiceAdapter = new Bao_VoiceAdapter(getContext(), R.layout.home_item_bao_voice_title);
        recyList.setAdapter(bao_voiceAdapter);

        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);

        bao_voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more button inside a group row opens the column, taken from the group's
                // nested column bean; other child clicks are ignored.
                if (view.getId() == R.id.lin_more) {
                    cloId = bao_voiceAdapter.getData().get(position).getColumn().getId();
                    title = bao_voiceAdapter.getData().get(position).getColumn().getColName();
                    String isLeaf = bao_voiceAdapter.getData().get(position).getColumn().getIsLeaf();
                    Intent intent = new Intent(getContext(), MoreVoiceActivity.class);
                    intent.putExtra("columnId", cloId);
                    intent.putExtra("title", title);
                    intent.putExtra("isLeaf", isLeaf);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public Bao_VoicePresenter bindPresent() {
        return new Bao_VoicePresenter(this);
    }


    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag.equals(TAG_GET_FENLEI)) {
            // Both initial responses stop the refresh spinner, so it ends when the first of them
            // arrives.
            refreshlayout.finishRefresh();
            if (result != null) {
                // A null result leaves the current categories on screen.
                list = (List<BaoFenLeiBean>) result;
                bao_fenLeiAdapter.setNewData(list);
                bao_fenLeiAdapter.notifyDataSetChanged();
            }

        } else if (tag.equals(TAG_NEXT)) {
            // 下一层级的结果不在此处显示
        } else if (tag.equals(TAG_REFRESH)) {
            refreshlayout.finishRefresh();
            if (result != null) {
                BaoZangDetailBean bean = (BaoZangDetailBean) result;
                if (bean != null) {
                    // The previous list is emptied and then replaced by the response's list, so
                    // later load-more pages append to the list the response returned.
                    data.clear();
                    data = bean.getData();
                    bao_voiceAdapter.setNewData(data);
                    bao_voiceAdapter.notifyDataSetChanged();

                }
            }

        } else if (tag.equals(TAG_MORE)) {
            refreshlayout.finishLoadmore();
            if (result != null) {
                BaoZangDetailBean bean = (BaoZangDetailBean) result;
                if (bean != null) {
                    // Each page is appended and the whole list is set again; an empty page closes
                    // load-more, e.g. page 3 returning no items adds nothing and shows the
                    // no-more-data state.
                    data.addAll(bean.getData());
                    bao_voiceAdapter.setNewData(data);
                    bao_voiceAdapter.notifyDataSetChanged();

                    if (CollectionsTool.isEmpty(bean.getData())) {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }

    }


    @Override
    public void onRequestFail(String tag, String message) {
        // Any failure ends the refresh spinner; a failed load-more also ends its spinner and
        // steps the page number back.
        refreshlayout.finishRefresh();
        if (tag.equals(TAG_MORE)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        // Same handling as onRequestFail, so a network error leaves paging in the same state as a
        // server failure.
        refreshlayout.finishRefresh();
        if (tag.equals(TAG_MORE)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment has a context, its host activity is not finishing and it is
        // attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNum++;
        mPresent.queryColumnGroup1(TAG_MORE, columnId, type, pageNum, pageSize);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Clears an earlier no-more-data state so load-more works again once the list is reloaded
        // from page 1.
        refreshLayout.resetNoMoreData();
        pageNum = 1;
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);
    }

}
