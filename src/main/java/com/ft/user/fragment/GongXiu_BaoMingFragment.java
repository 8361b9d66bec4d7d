/*
 * Lists the current user's 共修 sign-up entries page by page, and opens the sign-up form in a web
 * view when a row's 报名 button is tapped. onCreateView binds the views with ButterKnife, sets up
 * the list and refresh layout, and asks GongXiuBaoMingPresent for page 1 under the refresh tag.
 * Results come back to onRequestSuccess keyed by whatFlag. The refresh tag replaces the list,
 * while the load-more tag appends and advances page. After each change the list is handed to the
 * adapter with setNewData.
 */
package com.ft.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.MyBaoShuBaoMingAdapter;
import com.ft.user.bean.GXBaoMingBean;
import com.ft.user.bean.GongXiuBaoMingBean;
import com.ft.user.presenter.GongXiuBaoMingPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC: 共修管理-报名人数
 */
public class GongXiu_BaoMingFragment extends BaseSLFragment<GongXiuBaoMingPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Page is 1-based: refresh resets it to 1, load-more asks for the next page and increments it on success.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The two tags let one success callback tell a fresh first page apart from an appended page.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    /**
     * After a non-empty refresh this points at the response bean's own list, and later load-more
     * pages are added into it.
     */
    List<GongXiuBaoMingBean> list = new ArrayList<>();
    private MyBaoShuBaoMingAdapter myBaoShuBaoMingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_baoshu_gx, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // The first load uses the refresh tag, so its result replaces rows rather than appending
        // them.
        mPresent.queryMyTogetReportPage(TAG_GET_LIST_REFRESH, page, pageSize);
    }

    private void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);

        myBaoShuBaoMingAdapter = new MyBaoShuBaoMingAdapter(getContext(), R.layout.user_items_baoshu_baoming);
        recyList.setAdapter(myBaoShuBaoMingAdapter);

        refreshlayout.init();
        // This fragment handles both pull-to-refresh and load-more.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        myBaoShuBaoMingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the 报名 child view is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.tv_baoming) {
                    //点击报名
                    //1、url
                    String togetFormId = myBaoShuBaoMingAdapter.getData().get(position).getTogetFormId();
                    String org = SharedPreferenceUtil.getString("ACCESS_USERID");
                    String togetId = myBaoShuBaoMingAdapter.getData().get(position).getTogetId();
                    // Example: form id F1, user U9 and nid T3 give URL_GONGXIU_BAO +
                    // "F1&uid=U9&mobile=true&nid=T3".
                    String url = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&uid=" + org + "&mobile=true&nid=" + togetId;
                    //1、共修内容的标题
                    String gxTitle = myBaoShuBaoMingAdapter.getData().get(position).getTogetTitle();
                    // The share title is the item title with 报名 appended, while the page title
                    // below is fixed.
                    gxTitle = gxTitle + "报名";
                    // The share link omits uid but keeps the nid.
                    String kickingUrl = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&mobile=true&nid=" + togetId;
                    ARouter.getInstance()
                            .build("/common/webview")
                            .withString("url", url)
                            .withString("shareUrl", kickingUrl)
                            .withString("title", "我要报名")
                            .withString("shareTitle", gxTitle)
                            .withBoolean("showShare", true)
                            .withString("content", "报名表单")
                            .navigation();
                }
            }
        });
    }

    @Override
    public GongXiuBaoMingPresent bindPresent() {
        return new GongXiuBaoMingPresent(this);
    }

    @Override
    public void onRequestStart(String whatFlag) {

    }

    @Override
    public void onRequestSuccess(String whatFlag, Object data) {
        // An empty refresh result clears the list and the adapter's current rows.
        if (TAG_GET_LIST_REFRESH.equals(whatFlag)) {
            // The spinner is stopped before the null check, so a null payload still ends the
            // refresh but leaves the rows untouched.
            refreshlayout.finishRefresh();
            if (data != null) {
                list.clear();
                GXBaoMingBean gxBaoMingBean = (GXBaoMingBean) data;
                if (!CollectionsTool.isEmpty(gxBaoMingBean.getData())) {
                    list = gxBaoMingBean.getData();
                }
                myBaoShuBaoMingAdapter.setNewData(list);
                myBaoShuBaoMingAdapter.notifyDataSetChanged();
            }
        } else if (TAG_GET_LIST_LOADMORE.equals(whatFlag)) {
            refreshlayout.finishLoadmore();
            if (data != null) {
                GXBaoMingBean gxBaoMingBean = (GXBaoMingBean) data;
                if (!CollectionsTool.isEmpty(gxBaoMingBean.getData())) {
                    // page advances only when rows arrive. After a refresh page is 1, load-more
                    // asks for 2, and success sets page to 2, so the next request asks for 3.
                    page++;
                    list.addAll(gxBaoMingBean.getData());
                    myBaoShuBaoMingAdapter.setNewData(list);
                    myBaoShuBaoMingAdapter.notifyDataSetChanged();
                } else {
                    // An empty load-more page marks the end; page stays as it is until the next
                    // refresh.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onRequestFail(String code, String message) {
        // Both indicators are stopped whichever request failed, and page is left unchanged.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onNetError(String whatFlag, String message) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public boolean canReceive() {
        // True only while a context is set, the host activity is not finishing and the fragment is
        // attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view references once the view is gone.
        unbinder.unbind();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded; page itself moves only when that result is
        // non-empty.
        mPresent.queryMyTogetReportPage(TAG_GET_LIST_LOADMORE, page + 1, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier no-more-data state so load-more works again, then restarts at page 1.
        refreshLayout.resetNoMoreData();
        page = 1;
        mPresent.queryMyTogetReportPage(TAG_GET_LIST_REFRESH, page, pageSize);
    }
}
