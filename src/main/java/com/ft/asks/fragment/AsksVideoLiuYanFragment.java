/*
 * Shows a paged list of comments for the id passed in the "newsId" argument, with pull-to-refresh,
 * load-more, delete after confirmation, and like/unlike toggling. onCreateView binds the views,
 * builds the list and asks for page 1. onRefresh, onLoadmore, refreshData and a successful delete
 * all go through getData. getData replaces the shared list for the refresh tag and appends to it
 * for the load-more tag. page is the shared cursor: it is set to 1 before a refresh, raised before
 * a load-more and lowered again when that load-more fails. Like and unlike change the tapped item
 * in place after the server reports success. Every request's Disposable is kept in disposables
 * until the view is destroyed.
 */
package com.ft.asks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.common.adapter.LiuYanAdapter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.LiuYanBean;
import com.ft.common.bean.LiuYanListBean;
import com.ft.common.dialog.AffirmDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AsksVideoLiuYanFragment extends BaseSLFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.recy_list_liuyan)
    RecyclerView recyListLiuyan;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.rela_bootm)
    RelativeLayout relaBootm;
    Unbinder unbinder;

    private static final String TAG_GETLIST_SHAXIN = "TAG_GETLIST_SHAXIN";  //获取刷新列表
    private static final String TAG_GETLIST_MORE = "TAG_GETLIST_MORE";//加载更多列表
    private static final String TAG_DELETE = "TAG_DELETE";//删除
    private static final String TAG_ADDZAN="TAG_ADDZAN";//点赞
    private static final String TAG_DELETEZAN="TAG_DELETEZAN";//取消点赞
    /**
     * Sent as newsId with every list request. It is read in onCreateView before the first getData,
     * so the fragment must be created with arguments holding "newsId".
     */
    private String idstr;
    /**
     * The same list instance is handed to the adapter through setNewData. A refresh clears and
     * refills it; a load-more appends to it.
     */
    List<LiuYanListBean> list = new ArrayList<>();
    private LiuYanAdapter liuYanAdapter;
    int page = 1;//当前页
    /**
     * Number of rows asked for per request, sent as pageSize.
     */
    int pageNum = 10;
    /**
     * Row of the last like tap. addZan and deleteZan read it when they are called, so it is set
     * before addZan or deleteZan is called.
     */
    int postion;
    /**
     * Holds the Disposable of every request started here, so all of them can be dropped together
     * in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_video_liuyan, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Read after initView, which starts no request, and before getData, which sends this id.
        idstr = getArguments().getString("newsId");
        getData(TAG_GETLIST_SHAXIN);
        return view;
    }
    private void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyListLiuyan.setLayoutManager(layoutManager);
        liuYanAdapter = new LiuYanAdapter(mContext, com.ft.slcommon.R.layout.common_liuyan_items);
        recyListLiuyan.setAdapter(liuYanAdapter);
        refreshlayout.init();
        //启用上拉加载更多
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // One listener serves every row. It tells delete taps from like taps by the id of the
        // tapped child view.
        liuYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                // Deleting asks for confirmation first. The comment id is read from the tapped row
                // when it is tapped.
                if (id == com.ft.slcommon.R.id.tv_cancel) {
                    final String commentId = liuYanAdapter.getData().get(position).getComment().getId();
                    final AffirmDialog affirmDialog=new AffirmDialog(mContext);
                    affirmDialog.setOnOnConfirmListener(new AffirmDialog.OnConfirmListener() {
                        @Override
                        public void OnClick(View v) {
                            // The dialog is closed before the request starts. The result comes
                            // back asynchronously through deleteContent's observer.
                            affirmDialog.dismiss();
                            deleteContent(TAG_DELETE,commentId);
                        }
                    });
                    affirmDialog.show();
                } else if (id == com.ft.slcommon.R.id.ima_dianzan) {
                    postion=position;
                    // Toggles on the row's current state. A row with hasLike true sends an unlike,
                    // and one with hasLike false sends a like. The flag and count change only when
                    // the response succeeds.
                    if(liuYanAdapter.getData().get(position).isHasLike()){
                    deleteZan(TAG_DELETEZAN,liuYanAdapter.getData().get(postion).getComment().getId());
                    }else{
                    addZan(TAG_ADDZAN,liuYanAdapter.getData().get(postion).getComment().getId());
                     }
                }
            }
        });
    }

    @Override
    public Object bindPresent() {
        return null;
    }

    @Override
    public boolean canReceive() {
        // Reports whether callbacks may touch the UI: the context must be set, the activity not
        // finishing, and the fragment added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
    }

    /**
     * Requests in this fragment are subscribed directly in getData and the other request methods,
     * so this callback only stops the refresh spinner.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String error) {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending requests, so their callbacks no longer arrive, and clears the
        // bound view fields.
        disposables.clear();
        // clear() keeps the composite usable for requests started if the view is created again,
        // unlike dispose(). Unbinding nulls refreshlayout and the other bound fields, so a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request. For example, page 2 becomes 3; if that request
        // fails or the response is not a success, getData lowers it back to 2, so the next
        // load-more asks for page 3 again.
        page++;
        getData(TAG_GETLIST_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, and getData then replaces the whole
        // list.
        page = 1;
        getData(TAG_GETLIST_SHAXIN);
    }

    /**
     * Loads one page of comments for idstr and the current page. The tag decides whether the
     * result replaces the list (refresh) or is appended (load-more).
     */
    private void getData(final String tag) {
        String url = CommonUrlPath.QUERY_PINGLUNLIST;
        RequestParams requestParams = new RequestParams();
        requestParams.put("newsId", idstr);
        requestParams.put("pageNum", page);//当前页
        requestParams.put("pageSize", pageNum);//每页多少
        CommonApiService service = Net.getService(CommonApiService.class);
        final Observable<BaseNetBean<LiuYanBean>> observable = service.getPingLunList(url, requestParams.paramsMap);
        // The request runs on an IO thread and every callback below runs on the main thread, where
        // adapter and layout calls are allowed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<LiuYanBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here lets onDestroyView drop this request
                        // before it answers.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<LiuYanBean> baseNetBean) {
                        if (baseNetBean == null) {
                            return;
                        }
                        // refreshlayout is null once the view has been unbound, so each use is
                        // guarded.
                        if (refreshlayout != null)
                            refreshlayout.finishRefresh();

                        if (baseNetBean.isSuccess()) {
                            Logger.e("3333");
                            if (tag.equals(TAG_GETLIST_SHAXIN)) {
                                if (refreshlayout != null)
                                    refreshlayout.finishRefresh();

                                LiuYanBean data = baseNetBean.getData();
                                // Clearing and refilling the same list instance, instead of
                                // assigning a new one, keeps the adapter and this field pointing
                                // at the same data.
                                list.clear();

                                list.addAll(data.getData());
                                liuYanAdapter.setNewData(list);
                            } else if (tag.equals(TAG_GETLIST_MORE)) {
                                if (refreshlayout != null)
                                    refreshlayout.finishLoadmore();
                              LiuYanBean  data = baseNetBean.getData();
                                // An empty or null page leaves the list unchanged. Only the
                                // load-more spinner is stopped above.
                                if (!CollectionsTool.isEmpty(data.getData())) {
                                    list.addAll(data.getData());
                                    liuYanAdapter.setNewData(list);
                                }
                            }
                        } else if (tag.equals(TAG_GETLIST_MORE)) {
                            page--;
                            if (refreshlayout != null)
                                refreshlayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error stops the refresh spinner. A load-more error also rolls page
                        // back by one and stops the load-more spinner.
                        if (refreshlayout != null)
                            refreshlayout.finishRefresh();
                        if (tag.equals(TAG_GETLIST_MORE)) {
                            page--;
                            if (refreshlayout != null)
                                refreshlayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a normal onNext, so finishRefresh may be called twice
                        // for one request.
                        if (refreshlayout != null)
                            refreshlayout.finishRefresh();
                    }
                });
    }
    /**
     * 删除
     */
    private void deleteContent(final String tag,String id) {
        // Sends the comment id to the delete endpoint. On success the list is reloaded from page
        // 1, not edited locally.
        String url = CommonUrlPath.QUERY_DELETECONTENT;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id",id);
        CommonApiService service = Net.getService(CommonApiService.class);
        final Observable<BaseNetBean<String>> observable = service.deleteContent(url, requestParams.paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean == null) {
                            return;
                        }
                        if (baseNetBean.isSuccess()) {
                            // Reloading from the server puts rows from later pages back in order
                            // and drops the deleted row. Any rows appended by load-more are
                            // replaced by page 1.
                            if (tag.equals(TAG_DELETE)) {
                                page = 1;
                                getData(TAG_GETLIST_SHAXIN);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a transport or parsing error shows this toast. A response with
                        // isSuccess false shows nothing.
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 点赞
     */
    private void addZan(final String tag,String id) {
        // Sends a like for one comment id. On success it marks the row as liked and adds one to
        // its count.
        String url = CommonUrlPath.QUERY_ADDZAN;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id",id);
        requestParams.put("sceType","2");
        CommonApiService service = Net.getService(CommonApiService.class);
        // The row is fetched from postion now, before the request, so the response updates this
        // item even if postion changes during the request.
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);
        final Observable<BaseNetBean<String>> observable = service.addZan(url, requestParams.paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean == null) {
                            return;
                        }
                        if (baseNetBean.isSuccess()) {
                            if (tag.equals(TAG_ADDZAN)) {
                                item.setHasLike(true);
                                // For example, a count of 4 becomes 5 and the heart shows as
                                // liked. notifyDataSetChanged redraws every visible row to pick
                                // this up.
                                item.setLikeCount(item.getLikeCount() + 1);
                                liuYanAdapter.notifyDataSetChanged();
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
    /**
     * 取消点赞
     */
    private void deleteZan(final String tag,String id) {
        // Same request shape as addZan but sent to the unlike endpoint. The same sceType value is
        // sent.
        String url = CommonUrlPath.QUERY_DELETEZAN;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id",id);
        requestParams.put("sceType","2");
        CommonApiService service = Net.getService(CommonApiService.class);
        // Captured before the request for the same reason as in addZan: a later tap that changes
        // postion does not redirect this update.
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);
        final Observable<BaseNetBean<String>> observable = service.deleteZan(url, requestParams.paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean == null) {
                            return;
                        }
                        if (baseNetBean.isSuccess()) {
                            if (tag.equals(TAG_DELETEZAN)) {
                                item.setHasLike(false);
                                // For example, a count of 5 becomes 4 and the heart shows as not
                                // liked.
                                item.setLikeCount(item.getLikeCount() - 1);
                                liuYanAdapter.notifyDataSetChanged();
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

    /**
     * Lets code outside the fragment trigger the same reload as pull-to-refresh, without the
     * gesture.
     */
    public void refreshData() {
        page = 1;
        getData(TAG_GETLIST_SHAXIN);
    }
}
