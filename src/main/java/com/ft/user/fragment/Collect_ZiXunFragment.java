/*
 * Shows the user's saved collection entries of type ARTICLE in a vertical list, with
 * pull-to-refresh and load-more paging, and lets each entry be opened or removed. Every request
 * goes through MyCollectPresent with a tag. The tag picked by fetchData, onRefresh, onLoadmore or
 * delete decides which branch of onRequestSuccess handles the reply. The page number, the shared
 * list and the pending removal position are kept in fields between a request and its callback.
 * initView must run before any request, because the callbacks use the refresh layout and the
 * adapter it creates.
 */
package com.ft.user.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.MyCollect_zixunAdapter1;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class Collect_ZiXunFragment extends BaseLazyFragment<MyCollectPresent> implements OnRefreshLoadmoreListener {
    /**
     * These tags route presenter callbacks back to the matching branch; refresh and load-more
     * share one list but treat it differently.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    /**
     * Backing list handed to the adapter: a refresh clears it and a load-more appends to it, so it
     * holds every page fetched since the last refresh.
     */
    List<CollectDateBean> list = new ArrayList<>();


    /**
     * Filled by Collect_ZiXunFragment_ViewBinding, which looks up the recy_list and refreshlayout
     * views.
     */
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private MyCollect_zixunAdapter1 myCollectAdapter;


    /**
     * Because this fragment is the refresh layout's listener, a pull arrives at onRefresh and
     * reaching the end arrives at onLoadmore.
     */
    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        myCollectAdapter = new MyCollect_zixunAdapter1(mContext);

        recyList.setAdapter(myCollectAdapter);



        // Both callbacks look up the entry by position in the adapter's current data.
        myCollectAdapter.setOnZiXunItemClickListener(new MyCollect_zixunAdapter1.ZiXunItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An entry whose target object no longer exists only shows a short toast and never
                // navigates.
                if(!myCollectAdapter.getData().get(position).isHasObject()){
                    ToastUtils.showMessageShort("该内容暂时撤销");
                    return;
                }
                Logger.e("点了么");
                String newsId = myCollectAdapter.getData().get(position).getObjectId();
                String newsType = myCollectAdapter.getData().get(position).getCollectionType();
                int subNewsType = myCollectAdapter.getData().get(position).getNewsType();
                // Routing depends on the collection type: STRUCT_ARTICLE opens /asks/kanbucidi
                // with the owning entry's id and title, ARTICLE opens one of two detail pages, and
                // an empty or other type does nothing.
                if(!TextUtils.isEmpty(newsType)){
                    if(newsType.equals("STRUCT_ARTICLE")){
                        String kanbuc_pathId = myCollectAdapter.getData().get(position).getOwnId();
                        String mulutitle = myCollectAdapter.getData().get(position).getOwnTitle();
                        ARouter.getInstance()
                                .build("/asks/kanbucidi")
                                .withString("newsType","32")
                                .withString("newsId", newsId)
                                .withString("parentDataId",kanbuc_pathId)
                                .withString("mulutitle",mulutitle)
                                .navigation();
                    }else if(newsType.equals("ARTICLE")){
                        // News type 52 goes to /home/jysearchresultdetail and any other value to
                        // /home/newsdetail; both pass the object id through Long.parseLong, which
                        // throws NumberFormatException if it is not numeric.
                        if(subNewsType==52){
                            ARouter.getInstance()
                                    .build("/home/jysearchresultdetail")
                                    .withLong("id", Long.parseLong(newsId))
                                    .navigation();
                        }else {
                            ARouter.getInstance()
                                    .build("/home/newsdetail")
                                    .withLong("id", Long.parseLong(newsId))
                                    .navigation();
                        }

                    }
                }


            }

            @Override
            public void delete(int position) {
                // The position is saved so the TAG_GET_DELETECOLLECT success branch knows which
                // row to drop; the request sends the collection record's id, not the object id.
                removePos = position;
                String collectId = myCollectAdapter.getData().get(position).getCollection().getId();
                mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, collectId);
            }
        });

    }

    /**
     * Type filter sent with every list request.
     */
    private String collectionType ="ARTICLE";

    /**
     * page starts at 1 and is reset to 1 by fetchData and onRefresh; onLoadmore raises it before
     * requesting, and a failed load-more lowers it again, so a retry asks for the same page. Each
     * request asks for up to 30 entries.
     */
    private int page = 1;
    private int pageSize = 30;


    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_collect;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // The first load uses the refresh tag, so its reply replaces the list instead of appending
        // to it.
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page,pageSize, collectionType);
    }

    @Override
    public MyCollectPresent bindPresent() {
        return new MyCollectPresent(this);
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    /**
     * Row index recorded by delete and read when the delete request succeeds.
     */
    private int removePos;
    @Override
    public void onRequestSuccess(String TAG, Object result) {
        switch (TAG) {
            case TAG_GET_LIST_REFRESH:
                // The spinner is stopped before the null checks, so it ends even when no data came
                // back.
                refreshlayout.finishRefresh();
                if (result != null) {
                    CollectBean data = (CollectBean) result;
                    if (data!=null){
                        // Replace rather than append: after a refresh the list holds only page 1.
                        list.clear();
                        list.addAll(data.getData());
                        myCollectAdapter.setData(list);
                    }
                }
                break;
            case TAG_GET_LIST_LOADMORE:
                refreshlayout.finishLoadmore();
                if (result != null) {
                    CollectBean data = (CollectBean) result;
                    if (data!=null){
                        // Appends the next page; with full pages of 30 the list holds 60 after the
                        // first load-more.
                        list.addAll(data.getData());

                        myCollectAdapter.setData(list);

                        // An empty page marks the end, and load-more stays off until onRefresh
                        // calls resetNoMoreData.
                        if (CollectionsTool.isEmpty(data.getData())) {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
                break;
            case TAG_GET_DELETECOLLECT:
                if (result != null) {
                    // Removes the row at the position saved in delete from the adapter's own data,
                    // then hands the list back so the view redraws; if that data is empty nothing
                    // is removed.
                    List<CollectDateBean> dataBeanList = myCollectAdapter.getData();
                    if (!CollectionsTool.isEmpty(dataBeanList)) {
                        dataBeanList.remove(removePos);
                    }
                    myCollectAdapter.setData(dataBeanList);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestFail(String TAG, String mesage) {
        // The refresh spinner stops for any failing tag; only a failed load-more also stops that
        // spinner and lowers page by one, so a failed request for page 3 leaves page at 2 and the
        // next load-more asks for 3 again.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(TAG)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onNetError(String TAG, String message) {
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(TAG)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // Presenter replies are accepted only while a context is set, the fragment is added and
        // its activity is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so the reply is handled as the next page.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize,collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag first lets load-more work again after an earlier empty
        // page.
        refreshLayout.resetNoMoreData();
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize,collectionType);
    }


}
