/*
 * Shows a paged, pull-to-refresh list of rows fetched by newsid and lets the user like or unlike
 * each row. onCreateView reads the arguments, binds views, sets up the list and asks the presenter
 * for page 1. The presenter answers through onRequestSuccess, onRequestFail or onNetError, and the
 * tag sent with each request decides which branch runs. Refresh resets page to 1 and replaces the
 * rows, load-more raises page and appends, and a failed load-more steps page back.
 */
package com.ft.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.SeeOtherXiuLiangAdapter;
import com.ft.course.bean.OtherXiuLiangBean;
import com.ft.course.bean.OtherXiuLiangListBean;
import com.ft.course.presenter.SeeOtherXiuLiangPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看别人的作业列表
 */

public class SeeOtherXiuLiangFragment extends BaseSLFragment<SeeOtherXiuLiangPresenter> implements OnRefreshLoadmoreListener {
    /**
     * The refresh tag's reply replaces the rows; the more tag's reply appends to them.
     */
    private final static String TAG_SHUAXIN_LIST = "TAG_SHUAXIN_LIST";
    private final static String TAG_GETLIST_MORE = "TAG_GETLIST_MORE";

    /**
     * Like and unlike replies share one branch, which updates the row stored in postion.
     */
    private final static String TAG_ADDZAN = "TAG_ADDZAN";
    private final static String TAG_DELETEZAN = "TAG_DELETEZAN";

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    Unbinder unbinder;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * page starts at 1, and pageNum is the page size sent with every list request. Example: two
     * good load-mores leave page at 3; a third sets 4, and if it fails the handler puts it back to
     * 3.
     */
    int page = 1;
    int pageNum = 10;
    private String idstr;
    private String newsid;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_otherxiuliang,container,false);
        // getArguments() must be non-null; only newsid is sent with list requests here.
        idstr = getArguments().getString("id");
        newsid = getArguments().getString("newsid");
        // Binding must come before initView, which uses recyList and refreshlayout.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        mPresent.seeElseList(TAG_SHUAXIN_LIST,newsid,page,pageNum);

    }


    private SeeOtherXiuLiangAdapter seeOtherXiuLiangAdapter;

    private void initView(View view){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(layoutManager);
        seeOtherXiuLiangAdapter = new SeeOtherXiuLiangAdapter(getContext(),R.layout.course_items_seeother_xiuliang);
        recyList.setAdapter(seeOtherXiuLiangAdapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        seeOtherXiuLiangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                // Only taps on the like image act; other child views of a row are ignored.
                if (view.getId() == R.id.Image_dianzan) {
                    SeeOtherXiuLiangFragment.this.postion=postion;
                    // A liked row sends an unlike and any other row sends a like, both keyed by
                    // the row's PracWeek id.
                    if(seeOtherXiuLiangAdapter.getData().get(postion).isHasLike()){
                        mPresent.DeleteZan(TAG_DELETEZAN,seeOtherXiuLiangAdapter.getData().get(postion).getPracWeek().getId());
                    }else{
                        mPresent.addZan(TAG_ADDZAN,seeOtherXiuLiangAdapter.getData().get(postion).getPracWeek().getId());
                    }
                }
            }
        });
    }

    /**
     * Index of the row whose like request was last sent; the reply branch reads it.
     */
    int postion;
    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Backing list for the adapter, cleared and refilled on refresh and appended to on load-more.
     */
    private List<OtherXiuLiangBean> list =new ArrayList<>();

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if(TAG_SHUAXIN_LIST.equals(tag)){
            refreshlayout.finishRefresh();
            // A null or empty refresh reply keeps the old rows on screen.
            if(data!=null){
                OtherXiuLiangListBean otherXiuLiangListBean = (OtherXiuLiangListBean) data;
                if(!CollectionsTool.isEmpty(otherXiuLiangListBean.getData())){
                    //设置数据
                    list.clear();
                    list.addAll(otherXiuLiangListBean.getData());
                    seeOtherXiuLiangAdapter.setNewData(list);
                }
            }
        }else if(TAG_GETLIST_MORE.equals(tag)){
            refreshlayout.finishLoadmore();
            OtherXiuLiangListBean otherXiuLiangListBean = (OtherXiuLiangListBean) data;
            // An empty page marks the end, so load-more stops until onRefresh resets it.
            if(!CollectionsTool.isEmpty(otherXiuLiangListBean.getData())){
                //设置数据
                list.addAll(otherXiuLiangListBean.getData());
                seeOtherXiuLiangAdapter.setNewData(list);
            }else{
                refreshlayout.finishLoadmoreWithNoMoreData();
            }
        }else if(TAG_ADDZAN.equals(tag)||TAG_DELETEZAN.equals(tag)){
            // The tapped row flips its like and its count, so the next tap sends the other request.
            OtherXiuLiangBean bean = seeOtherXiuLiangAdapter.getData().get(postion);
            bean.setHasLike(TAG_ADDZAN.equals(tag));
            // Example: a count of 5 becomes 6 after a like reply, or 4 after an unlike.
            bean.setLikeCount(bean.getLikeCount() + (TAG_ADDZAN.equals(tag) ? 1 : -1));
            seeOtherXiuLiangAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String tag, String message) {
        refreshlayout.finishRefresh();
        // Only a failed load-more steps page back, so the next load-more asks for the same page
        // again.
        if(TAG_GETLIST_MORE.equals(tag)){
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        refreshlayout.finishRefresh();
        if(TAG_GETLIST_MORE.equals(tag)){
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the context is set, the host activity is not finishing and the fragment
        // is attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public SeeOtherXiuLiangPresenter bindPresent() {
        return new SeeOtherXiuLiangPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request so it carries the next page; the fail handlers undo this.
        page++;
        mPresent.seeElseList(SeeOtherXiuLiangFragment.TAG_GETLIST_MORE,newsid,page,pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the end state left by an empty load-more, so paging works after the refresh.
        refreshlayout.resetNoMoreData();
        page=1;
        mPresent.seeElseList(SeeOtherXiuLiangFragment.TAG_SHUAXIN_LIST,newsid,page,pageNum);
    }
}
