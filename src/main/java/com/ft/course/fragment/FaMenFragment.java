/*
 * Shows a paged course list that can be narrowed to one column, with pull-to-refresh and
 * load-more. A column id passed to newInstance(String) is read from the arguments in initiatedView
 * and sent with every request. The presenter is called with a first-page or next-page tag, and the
 * callbacks switch on that tag to replace or append rows and close the matching indicator. Refresh
 * resets the shared page counter to 1, load-more raises it before requesting, and a failed
 * load-more lowers it again. initiatedView must run first, since it sets columnId and builds the
 * adapter that the callbacks use.
 */
package com.ft.course.fragment;

import android.os.Bundle;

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
import com.ft.course.presenter.FaMenFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FaMenFragment extends BaseLazyFragment<FaMenFragmentPresenter> implements OnRefreshLoadmoreListener {

    //TAG常量，用于匹配请求结果
    private final static String TAG_GET_NEWS_BY_CODE_FM = "TAG_GET_NEWS_BY_CODE_FM";
    private final static String TAG_GET_NEWS_BY_CODE_MORE_FM = "TAG_GET_NEWS_BY_CODE_MORE_FM";

    //适配器类
    private MoreGongXiuListAdapter adapter;

    @BindView(R2.id.recy_list)
    RecyclerView recyclerview;

    //栏目Id
    private String columnId ;

    //下拉刷新上拉加载
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Page last asked for. Refresh and the first fetch always use 1.
     */
    private int page = 1;
    /**
     * Rows per request, identical for every page.
     */
    private int pageSize = 10;

    public static Fragment newInstance() {
        return new FaMenFragment();
    }

    public static BaseLazyFragment newInstance(String id) {
        FaMenFragment fragment = new FaMenFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key that initiatedView reads back.
        bundle.putString("columnId",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_pxgx;
    }

    @Override
    public void initiatedView() {
        // 无参 newInstance() 创建时没有 arguments
        Bundle arguments = this.getArguments();
        columnId = arguments != null ? arguments.getString("columnId") : null;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Needs mContext. It must be in place before any result reaches onRequestSuccess.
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
        // Carries columnId and the first-page tag, so its result is treated like a pull-down
        // refresh.
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_FM,page, pageSize,columnId);
    }

    @Override
    public FaMenFragmentPresenter bindPresent() {
        return new FaMenFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tagCode, Object data) {
        switch (tagCode) {
            case TAG_GET_NEWS_BY_CODE_FM: {
                List<CourseFaMenListBean.CourseFaMenBean> list = null;
                if (data != null) {
                    list = ((CourseFaMenListBean) data).data;
                    // Unlike the other two list fragments, the returned list is passed to setList
                    // without an emptiness check. An empty first page therefore replaces the rows
                    // shown before.
                    adapter.setList(list);
                }
                refreshlayout.finishRefresh();
            }
            break;
            case TAG_GET_NEWS_BY_CODE_MORE_FM: {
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
            case TAG_GET_NEWS_BY_CODE_FM:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE_FM:
                this.page = this.page - 1;
                refreshlayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void onNetError(String tagCode, String msg) {
        // Same outcome as a request failure. A load-more raised from 2 to 3 drops back to 2, so
        // page 3 is asked for again on the next pull.
        switch (tagCode) {
            case TAG_GET_NEWS_BY_CODE_FM:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE_FM:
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
        // A result is used only when a context exists, the activity is not finishing, and the
        // fragment is added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before sending, so the request asks for the page after the last one loaded,
        // within the same column.
        this.page = this.page + 1;
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_MORE_FM,page, pageSize,columnId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Undoes an earlier end-of-list state before restarting at page 1 for this column.
        refreshlayout.resetNoMoreData();
        this.page = 1;
        mPresent.getCourseList(TAG_GET_NEWS_BY_CODE_FM,page, pageSize,columnId);
    }
}
