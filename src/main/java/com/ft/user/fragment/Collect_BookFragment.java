/*
 * Lists the user's collected works in a paged list with pull-to-refresh and load-more, and lets
 * each row be opened or removed. Each presenter call carries a string tag, and onRequestSuccess
 * switches on that tag. A refresh reply replaces the list, a load-more reply appends to it, and a
 * delete reply drops a row. page holds the last page requested: refresh resets it to 1, load-more
 * raises it before asking, and a failed load-more lowers it again. Opening a row either routes to
 * a book detail screen or first fetches the news item by id and then jumps to it.
 */
package com.ft.user.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;
import com.ft.user.adapter.MyCollect_BookAdapter;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class Collect_BookFragment extends BaseLazyFragment<MyCollectPresent>
        implements OnRefreshLoadmoreListener{
    /**
     * These tags tell replies apart in the callbacks; refresh and load-more call the same list
     * request but are handled differently.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * The list handed to the adapter; refresh clears it and load-more appends to it, so it holds
     * every page loaded since the last refresh.
     */
    List<CollectDateBean> list = new ArrayList<>();
    private MyCollect_BookAdapter myCollectAdapter;
    private int page = 1;
    /**
     * Number of rows asked for per page.
     */
    private int pageSize = 10;
    /**
     * Collection type sent with every list request; it never changes in this fragment.
     */
    private String collectionType = "COLLECTED_WORKS";
    /**
     * Set on a delete click and read when a delete succeeds, so it must still point at the
     * deleted row when the reply arrives.
     */
    private int removePos;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_collect;   //书籍
    }

    @Override
    public void initiatedView() {
        initView();
    }

    /**
     * The first load uses the refresh tag, so its reply takes the same path as pull-to-refresh and
     * replaces the list.
     */
    @Override
    public void fetchData() {
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH,page, pageSize, collectionType);    //作品
    }

    private void initView() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearlayoutManager);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);  //是否启用上拉
        refreshlayout.setOnRefreshLoadmoreListener(this);  //设置事件监听器
        myCollectAdapter = new MyCollect_BookAdapter(getContext(), R.layout.user_item_collect_book);
        recyList.setAdapter(myCollectAdapter);

        //添加点击事件
        myCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The row is read from the adapter's data at the clicked position; collectionId is
                // what the delete call sends, while opening a row uses objectId instead.
                CollectDateBean collectDateBean = myCollectAdapter.getData().get(position);
                String collectionId = collectDateBean.getCollection().getId();
                if (id == R.id.btnShare) {

                } else if (id == R.id.btnDelete) {
                    removePos = position;
                    //取消收藏
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT,collectionId);

                } else if (id == R.id.content) {
                    // When the row reports no underlying object, a toast is shown in place of
                    // navigation.
                    if (!collectDateBean.isHasObject()) {
                        ToastUtils.showMessageShort("该内容暂时撤销");
                        return;
                    }
                    int newsType = collectDateBean.getNewsType();   //资讯类型，看后台的
                    String objectId = collectDateBean.getObjectId();   //objectId和collectionId不相同
                    // Type 81 goes straight to the book detail route with objectId; type 2 needs
                    // the news record first, so skip fetches it; any other type opens nothing.
                    if (newsType == 81) {
                        //跳转到书籍详情
                        ARouter.getInstance()
                                .build("/common/bookinfo")
                                .withString("newsId", objectId)
                                .navigation();
                    } else if (newsType == 2) {
                        skip(objectId);
                    }

                }
            }
        });

        // Whole-row clicks only log; opening and deleting go through the child-click listener
        // above.
        myCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("点了么22");
            }
        });
    }



    @Override
    public MyCollectPresent bindPresent() {
        return new MyCollectPresent(this);
    }




    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            // The refresh spinner is stopped before the null checks, so it ends even when the
            // reply carries no data.
            case TAG_GET_LIST_REFRESH:
                /* 下拉刷新完成，从第一页获取数据后 */
                refreshlayout.finishRefresh();
                if (result != null) {
                    CollectBean collectBean = (CollectBean) result;
                    if (collectBean != null) {
                        //填充数据
                        list.clear();
                        // The list was cleared just above, so this replaces earlier pages and a
                        // refresh leaves only page 1.
                        list.addAll(collectBean.getData());
                        myCollectAdapter.setNewData(list);
                    }
                }

                // Checked on the list itself after the update, so the empty view appears whenever
                // no rows remain.
                if(CollectionsTool.isEmpty(list)){
                    //添加一个空视图
                    myCollectAdapter.setEmptyView(R.layout.common_empty_page, (ViewGroup) recyList.getParent());
                }
                break;
            case TAG_GET_LIST_LOADMORE:
                /* 上拉加载 */
                refreshlayout.finishLoadmore();
                if (result != null) {
                    CollectBean collectBean = (CollectBean) result;
                    if (collectBean != null) {
                        //填充数据
                        list.addAll(collectBean.getData());
                        // The reply was appended just above: with a page size of 10, a second full
                        // page brings the list to 20 rows, and the whole list is passed back to
                        // the adapter.
                        myCollectAdapter.setNewData(list);
                        // Only an empty page ends loading; a short but non-empty page does not, so
                        // one more load-more is needed to get the empty reply.
                        if (CollectionsTool.isEmpty(collectBean.getData())) {
                            refreshlayout.finishLoadmoreWithNoMoreData();//加载数据为空的时候
                        }
                    }
                }
                break;
            case TAG_GET_DELETECOLLECT:
                /* 删除收藏 */
                if (result != null) {
                        //将收藏了的书籍的条目更新
                        myCollectAdapter.remove(removePos);
                        // The row at the saved position was just removed from the adapter's data,
                        // and this redraws the whole list.
                        myCollectAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        // Failures stop the refresh indicator; a failed load-more also stops its indicator and
        // restores the page.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            // Undoes the increment from onLoadmore: a failed request for page 3 sets page back to
            // 2, so the next load-more asks for page 3 again.
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
        // Network errors get the same spinner stop and page rollback as request failures.
        if (TAG_GET_LIST_LOADMORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment has a context, its activity is not finishing and it is
        // still added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request so it asks for the next page; the failure callbacks lower it
        // again.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize, collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state, so load-more works again after an earlier empty page
        // turned it off.
        refreshLayout.resetNoMoreData();//重置没有数据状态
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

    /**
     * Looks up a news item by id on the io scheduler, then on the main thread passes its fields to
     * SchemaUtil.skipTo to open it.
     */
    private void skip(String id) {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams params = new RequestParams();
        params.put("newsId", id);
        Net.getService(CommonApiService.class).queryNewsById(url, params.paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<AndroidNews>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNetBean<AndroidNews> baseNetBean) {
                //网络请求成功
                if (baseNetBean != null) {
                    // Navigation happens only when the reply is non-null and marked successful.
                    if (baseNetBean.isSuccess()) {
                        AndroidNews news = baseNetBean.getData();
                        SchemaUtil.skipTo("" + news.getId(), news.getThumbPath(), news.getNewsTitle(),
                                news.getNewsType(), news.getFilePath(), news.getFileName(),
                                news.getNewsDesc());   //跳转过去
                    }
                }


            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {


            }
        });
    }
}
