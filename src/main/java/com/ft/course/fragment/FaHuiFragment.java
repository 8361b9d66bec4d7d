/*
 * Lists courses page by page with pull-down refresh and pull-up loading more. Requests go to the
 * presenter tagged as either a first-page or a next-page load. The success, failure and
 * network-error callbacks use that tag to pick the indicator to close and whether to replace or
 * append rows. The page counter is shared by every path: refresh resets it to 1, load-more
 * increments it before sending, and a failed load-more undoes the increment. initView sets up the
 * adapter and listeners that the later callbacks rely on.
 */
package com.ft.course.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.MoreGongXiuListAdapter;
import com.ft.course.bean.CourseFaMenListBean;
import com.ft.course.presenter.FaHuiFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FaHuiFragment extends BaseLazyFragment<FaHuiFragmentPresenter> implements OnRefreshLoadmoreListener {

    //TAG常量，用于匹配请求结果
    private final static String TAG_GET_NEWS_BY_CODE_FH = "TAG_GET_NEWS_BY_CODE_FH";
    private final static String TAG_GET_NEWS_BY_CODE_MORE_FH = "TAG_GET_NEWS_BY_CODE_MORE_FH";

    //适配器类
    private MoreGongXiuListAdapter adapter;

    @BindView(R2.id.recy_list)
    RecyclerView recyclerview;


    //下拉刷新上拉加载
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Page most recently requested. Load-more and refresh both read and write it.
     */
    private int page = 1;
    /**
     * Fixed row count sent with every list request.
     */
    private int pageSize = 10;

    public static Fragment newInstance() {
        return new FaHuiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_pxgx;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The adapter is created from mContext and needs to exist before any response is delivered
        // to onRequestSuccess.
        adapter = new MoreGongXiuListAdapter(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * 获取课程列表数据
     */
    @Override
    public void fetchData(){
        // The first load is tagged as a refresh, so its response replaces the rows and ends the
        // refresh indicator.
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_FH,page, pageSize,null);
    }

    @Override
    public FaHuiFragmentPresenter bindPresent() {
        return new FaHuiFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tagCode, Object data) {
        switch (tagCode) {
            // The rows are replaced only when the response holds a non-empty list. Otherwise the
            // old rows stay, and finishRefresh runs in both cases.
            case TAG_GET_NEWS_BY_CODE_FH: {
                if (data != null) {
                    List<CourseFaMenListBean.CourseFaMenBean> list = ((CourseFaMenListBean) data).data;
                    if (!CollectionsTool.isEmpty(list)) {
                        adapter.setList(list);
                    }
                }
                refreshlayout.finishRefresh();
            }
            break;
            case TAG_GET_NEWS_BY_CODE_MORE_FH: {
                if (data != null) {
                    List<CourseFaMenListBean.CourseFaMenBean> list = ((CourseFaMenListBean) data).data;
                    if (!CollectionsTool.isEmpty(list)) {
                        adapter.addList(list);
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
                refreshlayout.finishLoadmore();
            }
            break;
        }
    }

    @Override
    public void onRequestFail(String tagCode, String msg) {
        // Failures stop the matching indicator, and a failed load-more rolls page back.
        switch (tagCode) {
            case TAG_GET_NEWS_BY_CODE_FH:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE_FH:
                this.page = this.page - 1;
                refreshlayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void onNetError(String tagCode, String msg) {
        // Mirrors onRequestFail. If page was raised from 3 to 4 for a load-more, an error returns
        // it to 3, and the next pull re-requests page 4.
        switch (tagCode) {
            case TAG_GET_NEWS_BY_CODE_FH:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE_FH:
                this.page = this.page - 1;
                refreshlayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void onRequestStart(String tagCode) {

    }

    @Override
    public boolean canReceive() {
        // Gate for delivering results. It requires a context, an activity that is not finishing,
        // and the fragment being added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter is incremented first, so the request carries the page after the ones already
        // shown.
        this.page = this.page + 1;
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_MORE_FH,page, pageSize,null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The no-more-data flag is reset here, so paging works again after the list reached its
        // end, and the count restarts at 1.
        refreshlayout.resetNoMoreData();
        this.page = 1;
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_FH,page, pageSize,null);
    }
}
