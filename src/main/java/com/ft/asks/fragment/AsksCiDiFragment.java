/*
 * Shows a paged list in a RecyclerView wrapped in a pull-to-refresh layout, with the data loaded
 * through AsksCiDiFragmentPresent. onCreateView binds the views, sets up the adapter and the
 * refresh layout, and then asks for page 1 under the refresh tag. The presenter answers through
 * onRequestSuccess, onRequestFail and onNetError, and the tag echoed back tells them which request
 * finished. A refresh replaces the rows, a load-more appends them or marks the end, and a failed
 * load-more rolls the page counter back. Tapping a row opens AsksKanBuCiDiDetailActivity with that
 * row's type, id and title.
 */
package com.ft.asks.fragment;

import android.content.Intent;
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
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.activity.AsksKanBuCiDiDetailActivity;
import com.ft.asks.adapter.AsksCiDiAdapter;
import com.ft.asks.bean.AsksCiDiBean;
import com.ft.asks.bean.NewsBean;
import com.ft.asks.presenter.AsksCiDiFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksCiDiFragment extends BaseSLFragment<AsksCiDiFragmentPresent> implements OnRefreshLoadmoreListener {
    /**
     * Set in onCreateView and released in onDestroyView, which sets the bound view fields back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * These tags are passed with each request and compared when the result comes back. Only
     * equality matters.
     */
    private static final String TAG_GETLIST_REFRESH = "TAG_REFRESH";
    private static final String TAG_GETLIST_MORE = "TAG_MORE";

    /**
     * The page number is 1-based. It goes up before each load-more and back down if that request
     * fails, so a retry asks for the same page. For example, if page 3 fails, the counter returns
     * to 2 and the next load-more asks for 3 again.
     */
    private int page=1;
    private int pageSize=10;

    /**
     * Holds every row loaded so far and is handed to the adapter after each change. Only a
     * successful, non-empty refresh clears it.
     */
    private List<NewsBean> data = new ArrayList<>();


    private AsksCiDiAdapter asksCiDiAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_kanbu_cidi, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // The first request goes out after initView, because the result handlers use the adapter
        // and refreshlayout.
        initDate();
        return view;
    }

    private void initDate() {
        page = 1;
        mPresent.getCiDiList(TAG_GETLIST_REFRESH,page,pageSize);
    }

    private void initView(View view) {
        LinearLayoutManager lin=new LinearLayoutManager(getActivity());
        lin.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(lin);
        asksCiDiAdapter = new AsksCiDiAdapter(mContext, R.layout.asks_items_cidi_content);
        recyList.setAdapter(asksCiDiAdapter);

        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);//启用上拉加载
        refreshlayout.setOnRefreshLoadmoreListener(this);

        asksCiDiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(getContext(),AsksKanBuCiDiDetailActivity.class);
                // newsType is sent as a String built by concatenation, while id and title are sent
                // as their getters return them.
                intent.putExtra("newsType","" + asksCiDiAdapter.getData().get(i).getNewsType());
                intent.putExtra("newsId", asksCiDiAdapter.getData().get(i).getId());
                intent.putExtra("mulutitle", asksCiDiAdapter.getData().get(i).getNewsTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public AsksCiDiFragmentPresent bindPresent() {
        return new AsksCiDiFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // The view fields become null after unbind, so a result arriving after the view is
        // destroyed is dropped.
        if (refreshlayout == null) {
            return;
        }
        if (TAG_GETLIST_REFRESH.equals(tag)) {
            refreshlayout.finishRefresh();
            Logger.e("finishRefresh==finishRefresh");
            if (object != null) {
                AsksCiDiBean dzhList=(AsksCiDiBean) object;
                // An empty or null refresh result keeps the rows already on screen.
                if (!CollectionsTool.isEmpty(dzhList.getData())) {
                    data.clear();
                    data.addAll(dzhList.getData());
                    asksCiDiAdapter.setNewData(data);
                }
            }
        } else if (TAG_GETLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            Logger.e("finishLoadmore==");
            if (object != null) {
                AsksCiDiBean dzhList=(AsksCiDiBean) object;
                if (!CollectionsTool.isEmpty(dzhList.getData())) {
                    data.addAll(dzhList.getData());
                    asksCiDiAdapter.setNewData(data);
                }else{
                    // An empty page ends loading without lowering page, so the end marker stays
                    // until onRefresh resets it.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String failMsg) {
        if (refreshlayout == null) {
            return;
        }
        // Both spinners are stopped because the failure may belong to either kind of request.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
        if (TAG_GETLIST_MORE.equals(tag)) {
            // This rolls back the increment made in onLoadmore.
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String netError) {
        if (refreshlayout == null) {
            return;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
        if (TAG_GETLIST_MORE.equals(tag)) {
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // Returns true only while mContext is set, the host activity is not finishing, and the
        // fragment is attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter is incremented before the request is sent. Failure handlers undo it.
        page++;
        mPresent.getCiDiList(TAG_GETLIST_MORE,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // Clearing the no-more-data state lets load-more work again after an earlier empty page.
        refreshlayout.resetNoMoreData();
        mPresent.getCiDiList(TAG_GETLIST_REFRESH,page,pageSize);
    }
}
