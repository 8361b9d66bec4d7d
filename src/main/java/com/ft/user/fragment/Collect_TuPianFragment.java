/*
 * Shows the user's collected pictures in a paged, pull-to-refresh list. fetchData and onRefresh
 * load page 1 through the presenter, and onLoadmore asks for the next page. The presenter's
 * replies come back to onRequestSuccess, onRequestFail or onNetError, keyed by the tag sent with
 * the request. Tapping a row's content opens the picture viewer, and the delete button sends a
 * remove request whose success reply drops the row stored in removePos.
 */
package com.ft.user.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.MyCollect_TuPian_NewAdapter;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-图片
 */
public class Collect_TuPianFragment extends BaseLazyFragment<MyCollectPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    /**
     * Tags echoed back by the presenter so each reply is routed to reload, append or delete
     * handling.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * A refresh points this at the reply's list, and load-more appends to that same object before
     * handing it back to the adapter.
     */
    List<CollectDateBean> list = new ArrayList<>();
    private MyCollect_TuPian_NewAdapter myCollect_tuPian_newAdapter;
    /**
     * page is the last requested 1-based page, and pageSize rows are asked for each time.
     */
    private int page = 1, pageSize = 10;
    /**
     * Collection kind sent with every list request this screen makes.
     */
    private String collectionType = "ALBUM";
    /**
     * Position of the latest delete click. The delete reply removes the row it points to when the
     * reply arrives.
     */
    private int removePos;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_collect_tupian;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // The first lazy load uses the refresh tag, so its reply replaces the list instead of
        // appending to it.
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        myCollect_tuPian_newAdapter = new MyCollect_TuPian_NewAdapter(getContext(), R.layout.user_items_collect_tupian);
        recyList.setAdapter(myCollect_tuPian_newAdapter);

        myCollect_tuPian_newAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The id is read for every child click, so every row needs a non-null
                // getCollection().
                String itemID = myCollect_tuPian_newAdapter.getData().get(position).getCollection().getId();
                if (id == R.id.btnShare) {

                } else if (id == R.id.btnDelete) {
                    // Stored before sending, because the success handler only receives the tag and
                    // the reply.
                    removePos = position;
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, itemID);

                } else if (id == R.id.content) {
                    // A row whose object is gone shows a toast instead of opening the viewer.
                    if (!myCollect_tuPian_newAdapter.getData().get(position).isHasObject()) {
                        ToastUtils.showMessageShort("该内容暂时撤销");
                    } else {
                        String objectId = myCollect_tuPian_newAdapter.getData().get(position).getObjectId();
                        String title = myCollect_tuPian_newAdapter.getData().get(position).getShowTitle();
                        ARouter.getInstance().build("/asks/picviewer")//图片展示
                                .withString("newsId", objectId)
                                .withString("title", title)
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public MyCollectPresent bindPresent() {
        return new MyCollectPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_LIST_REFRESH:
                // Stopped before the null checks so the spinner also ends on an empty reply.
                refreshlayout.finishRefresh();
                if (data != null) {
                    CollectBean collectBean = (CollectBean) data;
                    if (collectBean != null) {
                        list.clear();
                        list = collectBean.getData();
                        myCollect_tuPian_newAdapter.setNewData(list);
                        // An empty first page shows the empty-page layout inside the list's
                        // parent.
                        if (CollectionsTool.isEmpty(list)) {
                            myCollect_tuPian_newAdapter.setEmptyView(R.layout.common_empty_page, (ViewGroup) recyList.getParent());
                        }
                    }
                }
                break;
            case TAG_GET_LIST_LOADMORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    CollectBean collectBean = (CollectBean) data;
                    if (collectBean != null) {
                        list.addAll(collectBean.getData());
                        myCollect_tuPian_newAdapter.setNewData(list);
                        // An empty page stops further load-more until onRefresh resets it.
                        if (CollectionsTool.isEmpty(collectBean.getData())) {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
                break;
            case TAG_GET_DELETECOLLECT:
                // Only a non-null reply removes the row; a failed delete leaves it in place.
                if (data != null) {
                    myCollect_tuPian_newAdapter.remove(removePos);
                    myCollect_tuPian_newAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Any failing tag stops the refresh spinner. Only a load-more failure also stops loading
        // and moves page back, so if page 3 fails, page returns to 2 and the next pull asks for 3
        // again. msg is not shown.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        // Same handling as onNetError.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while mContext is set, the host activity is not finishing and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page moves forward before the request, and the failure callbacks move it back.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize, collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any earlier no-more-data state so load-more works again after page 1 reloads.
        refreshLayout.resetNoMoreData();
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }


}
