/*
 * Shows the user's saved VIDEO entries as a paged list with pull-to-refresh and load-more, asking
 * MyCollectPresent for pages and handling each reply in onRequestSuccess by its request tag. The
 * tag decides whether a reply replaces the list, appends to it, or removes a deleted row. The page
 * counter is shared between the callbacks: refresh and the first fetch reset it to 1, load-more
 * raises it before asking, and a failed load-more lowers it again. Tapping a row opens a detail
 * route chosen by that entry's collection type.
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
import com.ft.user.adapter.MyCollect_VideoAdapter;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Collect_VideoFragment extends BaseLazyFragment<MyCollectPresent> implements OnRefreshLoadmoreListener {

    /**
     * Each request carries one of these tags and the presenter callbacks receive it back, so the
     * switch in onRequestSuccess knows how to apply the reply.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private MyCollect_VideoAdapter myCollectVideoAdapter;
    /**
     * Position of the item whose delete was last clicked. The delete reply removes this row, so it
     * must still point at that item when the reply arrives.
     */
    private int removePos;
    /**
     * Rows now shown: a refresh replaces this list and a load-more appends to it before the
     * adapter gets it again.
     */
    List<CollectDateBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each list request; load-more moves it forward and a failed
     * load-more moves it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filter sent with every list request, so this fragment only lists entries of this collection
     * type.
     */
    private String collectionType = "VIDEO";

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_collect_video;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // The first load restarts at page 1 and uses the refresh tag, so its reply replaces
        // whatever rows exist.
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager);

        refreshlayout.init();
        // Load-more is switched on here and stays on until an empty page marks the list as having
        // no more data.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        myCollectVideoAdapter = new MyCollect_VideoAdapter(getContext(), R.layout.user_items_collect_video);
        recyList.setAdapter(myCollectVideoAdapter);

        myCollectVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // The collection id is read for every clicked child, not only for delete, so any
                // click needs an entry with a collection object.
                String id = myCollectVideoAdapter.getData().get(position).getCollection().getId();
                if (i == R.id.btnShare) {

                } else if (i == R.id.btnDelete) {
                    // Stored before the request so the delete reply knows which row to drop.
                    removePos = position;
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, id);
                }else if (i == R.id.content){// listitem
                    String objectId = myCollectVideoAdapter.getData().get(position).getObjectId();
                    String collectionType = myCollectVideoAdapter.getData().get(position).getCollectionType();

                    boolean hasObject = myCollectVideoAdapter.getData().get(position).isHasObject();
                    // Entries whose object is gone show a short toast instead of navigating.
                    if (hasObject) {
                        if (collectionType.equals("VIDEO")){
                            // The object id must be numeric, because Long.parseLong throws
                            // NumberFormatException otherwise.
                            ARouter.getInstance().build("/home/newsvideodetail").withString("isform", "home").withLong("id",Long.parseLong(objectId)).navigation();
                        }else if (collectionType.equals("VIDEO_ATTACH")){
                            String ownId = myCollectVideoAdapter.getData().get(position).getOwnId();
                            // Attached videos open a different route, with the owner id as newsId
                            // and the object id as attachId; any other collection type does
                            // nothing.
                            ARouter.getInstance().build("/asks/voidejidetail")
                                    .withString("newsId", ownId)
                                    .withString("attachId", objectId)
                                    .navigation();
                        }

                    }else {
                        ToastUtils.showMessageShort("该内容暂时撤销");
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
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case TAG_GET_LIST_REFRESH:
                refreshlayout.finishRefresh();
                if (data != null) {
                    CollectBean myCollectBean = (CollectBean) data;
                    if (myCollectBean != null) {
                        // A refresh swaps in the returned page and shows the shared empty layout
                        // when that page has no rows.
                        list.clear();
                        list = myCollectBean.getData();
                        myCollectVideoAdapter.setNewData(list);

                        if (CollectionsTool.isEmpty(list)) {
                            myCollectVideoAdapter.setEmptyView(R.layout.common_empty_page, (ViewGroup) recyList.getParent());
                        }
                    }
                }
                break;
            case TAG_GET_LIST_LOADMORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    CollectBean myCollectBean = (CollectBean) data;
                    if (myCollectBean != null) {
                        // Load-more appends the new page. For example, 10 rows plus a page of 10
                        // gives 20, and an empty next page then marks no more data.
                        list.addAll(myCollectBean.getData());
                        myCollectVideoAdapter.setNewData(list);

                        if (CollectionsTool.isEmpty(myCollectBean.getData())) {
                             refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
                break;
            case TAG_GET_DELETECOLLECT:
                if (data != null) {
                    // Only a non-null delete reply removes the row remembered in removePos.
                    myCollectVideoAdapter.remove(removePos);
                    myCollectVideoAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onRequestFail(String requestTag, String message) {
        // The refresh indicator is finished for every tag; a failed load-more also finishes
        // its indicator and steps the page back.
        refreshlayout.finishRefresh();
        // A failed load-more steps page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again.
        if (TAG_GET_LIST_LOADMORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    @Override
    public void onNetError(String requestTag, String msg) {
        // Network errors are handled the same way as request failures.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // Reports whether a reply may touch the views: the context must be set, the activity not
        // finishing and the fragment added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, so a reply for page 2 arrives with page already
        // at 2.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize, collectionType);


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Clears an earlier no-more-data state so load-more works again after the refresh.
        refreshlayout.resetNoMoreData();
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }


}
