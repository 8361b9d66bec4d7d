/*
 * Shows a paged list of entries and lets the user delete an entry or toggle its like. refreshList
 * and onRefresh load page 1 and replace the list, while onLoadmore fetches the next page and
 * appends it. A delete reloads page 1, but a like change patches the one entry in place. Each
 * request reads idstr and from when it is built, so set them first. All results arrive on the main
 * thread, and every subscription is tracked in one CompositeDisposable that is cleared when the
 * view leaves the window.
 */
package com.ft.common.detail.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ft.slcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessMessageView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private TextView tv_message_name;
    /**
     * Tags tell the shared response handler whether to replace the list (refresh) or append to it
     * (load more).
     */
    private static final String TAG_GETLIST_SHAXIN = "TAG_GETLIST_SHAXIN";
    private static final String TAG_GETLIST_MORE = "TAG_GETLIST_MORE";
    private LiuYanAdapter liuYanAdapter;
    RecyclerView recy_list_liuyan;
    /**
     * Rows shown by the adapter. A refresh clears and refills this list, a load more appends to
     * it, and each time it is passed back through setNewData.
     */
    List<LiuYanListBean> list = new ArrayList<>();
    /**
     * Sent as pageNum. A refresh sets it to 1, a load more increments it before requesting, and a
     * failed load more decrements it again.
     */
    int page = 0;
    /**
     * Sent as the pageSize parameter, so each request asks for 10 rows.
     */
    int pageNum = 10;
    private String idstr;
    /**
     * The exact value "currin_main" switches the query to QUERY_PAGEBYCOLUMNID keyed by columnId.
     */
    private String from;
    /**
     * Row of the last like tap. Each like request takes that row's item when it starts, so a later
     * tap does not change which row its response updates.
     */
    int postion;
    /**
     * Stored by onRefresh and onLoadmore and null until one of them runs; response handling
     * null-checks it before finishing a refresh.
     */
    RefreshLayout mRefreshLayout;
    /**
     * Collects each request's subscription so that onDetachedFromWindow can cancel all of them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public ChoicenessMessageView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChoicenessMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

    }

    public ChoicenessMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();


    }


    /**
     * Inflates the layout into this view and sets up a vertical list. Nested scrolling is turned
     * off, so the list does not take part in nested scrolling with an enclosing container.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_leaveword, this);
        recy_list_liuyan = findViewById(R.id.recy_list_liuyan);
        tv_message_name = findViewById(R.id.tv_message_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list_liuyan.setLayoutManager(linearLayoutManager);
        liuYanAdapter = new LiuYanAdapter(mContext, R.layout.common_liuyan_items);
        recy_list_liuyan.setAdapter(liuYanAdapter);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recy_list_liuyan.setHasFixedSize(true);
        recy_list_liuyan.setNestedScrollingEnabled(false);
        // Child clicks carry the adapter position. Delete asks for confirmation first, while the
        // like icon chooses its request from the entry's current hasLike state.
        liuYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    AffirmDialog affirmDialog = new AffirmDialog(mContext);
                    affirmDialog.setOnOnConfirmListener(new AffirmDialog.OnConfirmListener() {
                        @Override
                        public void OnClick(View view) {
                            affirmDialog.dismiss();
                            // Reads the entry at the originally tapped position only when the user
                            // confirms, then deletes it by its comment id.
                            deleteContent(liuYanAdapter.getData().get(position).getComment().getId());
                        }
                    });
                    affirmDialog.show();
                } else if (id == R.id.ima_dianzan) {

                    postion = position;
                    // The local flag changes only after a successful response, so a second tap
                    // before then sends the same request again.
                    if (liuYanAdapter.getData().get(position).isHasLike()) {

                        deleteZan(liuYanAdapter.getData().get(position).getComment().getId());

                    } else {

                        addZan(liuYanAdapter.getData().get(position).getComment().getId());

                    }

                }


            }
        });
    }


    /**
     * Reloads page 1 and uses whichever RefreshLayout was stored last, if any.
     */
    public void refreshList() {

        page = 1;
        loadDataFromNet(TAG_GETLIST_SHAXIN);
    }

    public void setMessageName(String messageName) {
        if (TextUtils.isEmpty(messageName)) {
            return;
        }
        tv_message_name.setText(messageName);

    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Builds the query for the current page; tag decides whether the returned rows replace or
     * extend the list.
     */
    private void loadDataFromNet(final String tag) {
        String url = CommonUrlPath.QUERY_PINGLUNLIST;
        RequestParams params = new RequestParams();
        // Any other source, including null, queries by newsId.
        if (!TextUtils.isEmpty(from) && from.equals("currin_main")) {
            url = CommonUrlPath.QUERY_PAGEBYCOLUMNID;
            params.put("columnId", idstr);

        } else {

            params.put("newsId", idstr);
        }

        // Example: after onRefresh and two load-more calls, this sends pageNum 3 with pageSize 10.
        params.put("pageNum", page);
        params.put("pageSize", pageNum);


        Net.getService(CommonApiService.class).getPingLunList(url, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<LiuYanBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<LiuYanBean> userInfoBeanBaseNetBean) {
                // A null response changes nothing here; onComplete still finishes a refresh but
                // not a load more.
                if (userInfoBeanBaseNetBean != null) {
                    if (userInfoBeanBaseNetBean.isSuccess()) {
                        Logger.e("3333");


                        if (tag.equals(TAG_GETLIST_SHAXIN)) {

                            if (mRefreshLayout != null) {

                                mRefreshLayout.finishRefresh();
                            }
                            LiuYanBean liuYanBean = userInfoBeanBaseNetBean.getData();


                            // An empty first page clears the list and hides it, so the list takes
                            // no space until rows arrive.
                            if (!CollectionsTool.isEmpty(liuYanBean.getData())) {
                                list.clear();
                                list.addAll(liuYanBean.getData());
                                liuYanAdapter.setNewData(list);
                                recy_list_liuyan.setVisibility(VISIBLE);
                            } else {
                                list.clear();
                                liuYanAdapter.setNewData(list);
                                recy_list_liuyan.setVisibility(GONE);

                            }


                        } else if (tag.equals(TAG_GETLIST_MORE)) {
                            if (mRefreshLayout != null) {

                                mRefreshLayout.finishLoadmore();
                            }
                            LiuYanBean liuYanBean = userInfoBeanBaseNetBean.getData();
                            // An empty next page marks the end of the list, and page is not
                            // decremented, so the next load more asks for the following page.
                            if (!CollectionsTool.isEmpty(liuYanBean.getData())) {
                                list.addAll(liuYanBean.getData());
                                liuYanAdapter.setNewData(list);
                            } else {
                                mRefreshLayout.finishLoadmoreWithNoMoreData();
                            }


                        }


                    } else {
                        // A response that reports failure goes through the same rollback as a
                        // network error.
                        onLoadFailed(tag);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A refresh is finished here and a load more is rolled back in onLoadFailed;
                // onComplete does not follow onError.
                if (mRefreshLayout != null) {

                    mRefreshLayout.finishRefresh();
                }
                onLoadFailed(tag);

            }

            @Override
            public void onComplete() {
                if (mRefreshLayout != null) {

                    mRefreshLayout.finishRefresh();
                }

            }
        });

    }

    /**
     * Only a load more is rolled back, so a retry requests the same page. For example, page goes
     * from 2 to 3, the request fails, page returns to 2, and the next load more asks for 3 again.
     */
    private void onLoadFailed(String tag) {
        if (tag.equals(TAG_GETLIST_MORE)) {
            page--;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * On success, reloads page 1 so the list matches the server; errors leave the list untouched.
     */
    private void deleteContent(String id) {
        String url = CommonUrlPath.QUERY_DELETECONTENT;
        RequestParams params = new RequestParams();
        params.put("id", id);
        Net.getService(CommonApiService.class).deleteContent(url, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<String> stringBaseNetBean) {
                if (stringBaseNetBean != null) {
                    if (stringBaseNetBean.isSuccess()) {
                        page = 1;
                        loadDataFromNet(TAG_GETLIST_SHAXIN);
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
     * Called with the entry's comment id. On success the captured entry is marked liked and its
     * count goes up by one, for example from 5 to 6, and then the whole list is redrawn.
     */
    private void addZan(String userId) {
        String url = CommonUrlPath.QUERY_ADDZAN;
        RequestParams params = new RequestParams();
        params.put("id", userId);
        params.put("sceType", "2");
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);
        Net.getService(CommonApiService.class).addZan(url, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<String> stringBaseNetBean) {
                if (stringBaseNetBean != null) {
                    if (stringBaseNetBean.isSuccess()) {
                        item.setHasLike(true);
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
     * Mirror of addZan: on success the captured entry is marked unliked and its count goes down by
     * one; errors change nothing.
     */
    private void deleteZan(String userId) {
        String url = CommonUrlPath.QUERY_DELETEZAN;
        RequestParams params = new RequestParams();
        params.put("id", userId);
        params.put("sceType", "2");
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);
        Net.getService(CommonApiService.class).deleteZan(url, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<String> stringBaseNetBean) {
                if (stringBaseNetBean != null) {
                    if (stringBaseNetBean.isSuccess()) {
                        item.setHasLike(false);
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
     * Results are delivered through the main thread, so storing the RefreshLayout after the
     * request starts still comes before they arrive when this is called on the main thread.
     */
    public void onLoadmore(RefreshLayout mRefreshLayout) {

        page++;
        loadDataFromNet(TAG_GETLIST_MORE);
        this.mRefreshLayout = mRefreshLayout;
    }

    public void onRefresh(RefreshLayout mRefreshLayout) {
        // Clears a previous end-of-list state so that load more works again after refreshing.
        mRefreshLayout.resetNoMoreData();
        page = 1;
        loadDataFromNet(TAG_GETLIST_SHAXIN);
        this.mRefreshLayout = mRefreshLayout;
    }


    @Override
    protected void onDetachedFromWindow() {
        // clear cancels in-flight requests so no callback touches this view after detach, and
        // unlike dispose it keeps the container usable if the view is attached again.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {


    }
}
