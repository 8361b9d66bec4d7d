/*
 * Shows a list of AttachsBean entries for the "newsId" argument and tracks which entry is current,
 * starting from the "attachId" argument. Requests go through the presenter's getXuanJiList with a
 * tag, and the results come back in onRequestSuccess. The init and refresh tags replace the list,
 * the load-more tag appends to it, and each then calls resetChoosePoi to find the current entry's
 * position. Only the init load reports that position to the OnGetChoseListener; refresh and
 * load-more just move the adapter's highlight through setpos. page is raised before each load-more
 * and lowered when that load-more fails.
 */
package com.ft.asks.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.activity.VideoJiDetailActivity;
import com.ft.asks.adapter.Asks_video_xuanjiAdapter;
import com.ft.asks.bean.AttachsBean;
import com.ft.asks.bean.XuanJiVideoBean;
import com.ft.asks.presenter.AsksXuanJiiFragmentPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AsksXuanJiFragment extends BaseSLFragment<AsksXuanJiiFragmentPresent> implements OnRefreshLoadmoreListener {


    private static final String TAG_GETLIST_INIT = "TAG_GETLIST_INIT";
    private static final String TAG_GETLIST_REFRESH = "TAG_REFRESH";
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    Unbinder unbinder;
    private Asks_video_xuanjiAdapter asks_video_xuanjiAdapter;
    private List<AttachsBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Up to 99 entries are asked for per page, so most lists arrive in the first response.
     */
    private int pageSize = 99;
    private String newsId;
    private static final String TAG_GETLIST_MORE = "TAG_MORE";
    /**
     * Id of the current entry. resetChoosePoi uses it to find the entry's position after each
     * load, and setpos updates it.
     */
    private String currintPlayingId;
    /**
     * While non-empty, resetChoosePoi selects no entry (position -1). A tap on any row clears it.
     */
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_video_xuanji, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both ids come from the arguments, so the fragment must be created with a Bundle.
        newsId = getArguments().getString("newsId");
        currintPlayingId = getArguments().getString("attachId");

        initView();
        initData();
        return view;
    }

    private void initData() {
        // First page with the init tag. Only this tag's success passes the chosen position to the
        // listener.
        mPresent.getXuanJiList(TAG_GETLIST_INIT, newsId, page, pageSize);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(layoutManager);
        asks_video_xuanjiAdapter = new Asks_video_xuanjiAdapter(getContext(), R.layout.asks_items_video_xuanji);
        recyList.setAdapter(asks_video_xuanjiAdapter);

        refreshlayout.init();
        //启用上拉加载更多
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        asks_video_xuanjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing from lets later reloads highlight the current entry again.
                from = "";
                if (mOnGetChoseListener != null) {
                    // The listener gets the whole list and the tapped position. The fragment's own
                    // highlight is not moved here.
                    mOnGetChoseListener.getChoseValue(list, position);
                }

            }
        });
    }

    public interface OnGetChoseListener {

        void getChoseValue(List<AttachsBean> attachsBeanList, int position);
    }

    private OnGetChoseListener mOnGetChoseListener;

    public void setOnGetChoseListener(OnGetChoseListener onGetChoseListener) {
        mOnGetChoseListener = onGetChoseListener;
    }

    @Override
    public AsksXuanJiiFragmentPresent bindPresent() {
        return new AsksXuanJiiFragmentPresent(this);
    }

    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag.equals(TAG_GETLIST_INIT)) {
            refreshlayout.finishRefresh();
            if (data != null) {
                list.clear();
                XuanJiVideoBean bean = (XuanJiVideoBean) data;
                if (!CollectionsTool.isEmpty(bean.getData())) {
                    // list now refers to the response's own list, and a later load-more appends to
                    // that object.
                    list = bean.getData();
                    asks_video_xuanjiAdapter.setNewData(list);
                    resetChoosePoi(true);
                } else {
                    // An empty or missing list means the item has no entries. When the host is
                    // VideoJiDetailActivity it is also told to clear its last video.
                    ToastUtils.showMessageLong("该视频已不存在");
                    if (getActivity() != null && getActivity() instanceof VideoJiDetailActivity) {
                        ((VideoJiDetailActivity) getActivity()).clearLastVideo();
                    }
                }
            } else {
                ToastUtils.showMessageLong("该视频已不存在");
                if (getActivity() != null && getActivity() instanceof VideoJiDetailActivity) {
                    ((VideoJiDetailActivity) getActivity()).clearLastVideo();
                }
            }
        } else if (tag.equals(TAG_GETLIST_REFRESH)) {
            refreshlayout.finishRefresh();
            if (data != null) {
                // The old rows are cleared and redrawn before the new data is set. An empty result
                // therefore leaves an empty list on screen.
                list.clear();
                asks_video_xuanjiAdapter.notifyDataSetChanged();
                XuanJiVideoBean bean = (XuanJiVideoBean) data;
                if (!CollectionsTool.isEmpty(bean.getData())) {
                    list = bean.getData();
                    asks_video_xuanjiAdapter.setNewData(list);
                    resetChoosePoi(false);
                }
            }
        } else if (tag.equals(TAG_GETLIST_MORE)) {
            refreshlayout.finishLoadmore();
            if (data != null) {
                XuanJiVideoBean bean = (XuanJiVideoBean) data;
                if (!CollectionsTool.isEmpty(bean.getData())) {
                    list.addAll(bean.getData());
                    asks_video_xuanjiAdapter.setNewData(list);
                    resetChoosePoi(false);
                } else {
                    // An empty page ends paging. onRefresh calls resetNoMoreData to allow
                    // load-more again.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Finds the position of currintPlayingId in the list, falling back to 0. For example, with ids
     * [a, b, c] and current id "b" the result is 1. An unknown or empty id gives 0, and a
     * non-empty from forces -1. With needCallBack the listener gets that position even when it is
     * -1; otherwise setpos is called only for 0 or above.
     */
    private void resetChoosePoi(boolean needCallBack) {
        int choosepos = 0;
        if (!TextUtils.isEmpty(currintPlayingId)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(currintPlayingId)) {
                    choosepos = i;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(this.from)) {
            choosepos = -1;
        }
        if (needCallBack) {
            if (mOnGetChoseListener != null) {
                mOnGetChoseListener.getChoseValue(list, choosepos);
            }
            asks_video_xuanjiAdapter.notifyDataSetChanged();
        } else if (choosepos >= 0) {
            setpos(choosepos);
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
        // Undoes the increase made before the load-more, so the next attempt asks for the same
        // page again.
        if (TAG_GETLIST_MORE.equals(tag)) {
            page = page - 1;
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onNetError(String tag, String error) {
        refreshlayout.finishRefresh();
        if (TAG_GETLIST_MORE.equals(tag)) {
            page = page - 1;
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Highlights the entry at position and records its id as current, so later reloads keep that
     * entry selected. position must be inside the list.
     */
    public void setpos(int position) {
        if (list != null) {
            currintPlayingId = list.get(position).getId();
            asks_video_xuanjiAdapter.setPos(position);
            asks_video_xuanjiAdapter.notifyDataSetChanged();
        }
    }

    public String getCurrentId() {
        return currintPlayingId;
    }

    /**
     * Same request as onLoadmore, for callers that page without the pull-up gesture.
     */
    public void getLoadmore() {
        page = page + 1;
        mPresent.getXuanJiList(TAG_GETLIST_MORE, newsId, page, pageSize);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page = page + 1;
        mPresent.getXuanJiList(TAG_GETLIST_MORE, newsId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set by an earlier empty load-more before paging starts
        // again from page 1.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getXuanJiList(TAG_GETLIST_REFRESH, newsId, page, pageSize);
    }
}
