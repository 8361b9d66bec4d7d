/*
 * Shows the content of a theme identified by the newsId extra, in one of four layouts chosen by
 * the server. Every load makes two requests in a row: queryThemeType reads the content show type,
 * initAdapter shows the matching grid view for types 5, 6 or 7 (or none), and queryNet fetches
 * page pageNum with the current orderType. For grid types, the leading items flagged top go into
 * headRecyclerView, which is handed to the grid view together with the remaining items; for other
 * types the whole page goes into that list inside linContent. Load-more calls queryNetMore, which
 * appends to the same target, and all subscriptions are collected in one CompositeDisposable that
 * is disposed in onDestroy.
 */
package com.ft.common.weidght.commonview.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.ThemeDetailBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.NoErrorLineayLayoutManager;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.commonview.item.CommonItemGridThreeColomnsView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsAlignView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsWaterFallView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no presenter: requests go straight through Net, and the base request callbacks below are
 * left empty.
 */
public class CommonThemeActivity extends BaseSLActivity implements OnRefreshLoadmoreListener {


    @BindView(R2.id.reBack)
    RelativeLayout reBack;
    @BindView(R2.id.reSearch)
    RelativeLayout reSearch;
    @BindView(R2.id.reVbt)
    RelativeLayout reVbt;
    @BindView(R2.id.threecolomnview)
    CommonItemGridThreeColomnsView threecolomnview;
    @BindView(R2.id.tv_theme_title)
    TextView tv_theme_title;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.twocolomnalignview)
    CommonItemGridTwoColomnsAlignView twocolomnalignview;
    @BindView(R2.id.twocolomnwaterfallview)
    CommonItemGridTwoColomnsWaterFallView twocolomnwaterfallview;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R2.id.tv_edit_order)
    TextView tvEditOrder;
    @BindView(R2.id.vbt)
    View vBt;
    @BindView(R2.id.vbt1)
    View vBt1;
    @BindView(R2.id.linContent)
    LinearLayout linContent;
    private String newsId;
    private String title;
    /**
     * Holds the latest first page; it is replaced by the list from the response rather than filled
     * in.
     */
    private List<AndroidNews> mList = new ArrayList<>();
    /**
     * Collects every request subscription so onDestroy can cancel any that are still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Created lazily by initNormalListView and reused across reloads. For grid types it holds the
     * leading top items; for other types it holds the whole page.
     */
    RecyclerView headRecyclerView;
    /**
     * Null until initNormalListView runs. Load-more for non-grid types appends here only when it
     * exists.
     */
    CommonIndexAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_theme);
        ButterKnife.bind(this);
        setTransparent(false);
        // When getStatusBarHeight returns more than 80, vBt1 is shown and vBt hidden; otherwise
        // the reverse. Exactly one of the two is ever visible.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        // The title is used both as header text and as the search text.
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newsId");
        tvEdit.setText(title);
        tv_theme_title.setText(title);
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search route with the theme title as the query text.
                ARouter.getInstance().build("/home/wholesearch")
                        .withString("searchText", title)
                        .navigation();
            }
        });
        // The request is asynchronous and its results are delivered to the main thread later, so
        // refreshlayout is set up by the time any callback uses it.
        queryThemeType();
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);

        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sort button: sets orderType 1, goes back to page 1 and reloads starting from the
                // type query. The chosen label gets the highlight color and the other label the
                // grey one.
                orderType = 1;
                pageNum = 1;
                queryThemeType();
                tvRefresh.setTextColor(getResources().getColor(R.color.ce05a4c));
                tvEditOrder.setTextColor(getResources().getColor(R.color.common_c666666));
            }
        });

        tvEditOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the other sort button but with orderType 2; the label colors swap.
                orderType = 2;
                pageNum = 1;
                queryThemeType();
                tvEditOrder.setTextColor(getResources().getColor(R.color.ce05a4c));
                tvRefresh.setTextColor(getResources().getColor(R.color.common_c666666));
            }
        });

    }

    /**
     * Fetches the news record for newsId only to learn its content show type. On success it stores
     * colContShowType, switches the visible view and chains into queryNet, so every reload reads
     * the type again before fetching the page.
     */
    private void queryThemeType() {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams paramsRequest = new RequestParams();
        paramsRequest.put("newsId", newsId);

        Net.getService(CommonApiService.class).queryNewsById(url, paramsRequest.paramsMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> bean) {
                        // On a failed or unsuccessful response, queryNet is never reached, so the
                        // refresh indicator has to be stopped here.
                        if (bean != null && bean.isSuccess()) {
                            colContShowType = bean.getData().getContShowType();
                            initAdapter(colContShowType);
                            queryNet();
                        } else {
                            refreshlayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads page pageNum and replaces what is shown. notheme is always sent as 1.
     */
    private void queryNet() {
        String url = CommonUrlPath.POST_GET_THTMEDETAIL;
        Map<String, Object> paramsReq = new HashMap<>();
        paramsReq.put("id", newsId);
        paramsReq.put("pageNum", pageNum);
        paramsReq.put("pageSize", pageSize);
        paramsReq.put("orderType", orderType);
        paramsReq.put("notheme", 1);
        Net.getService(CommonApiService.class).queryThemeDetailById(url, paramsReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<ThemeDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<ThemeDetailBean> bean) {
                        // Stops the refresh and clears the no-more-data state before checking the
                        // response, so load-more is enabled again even when the body is unusable.
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                if (bean.getData() != null) {
                                    mList.clear();
                                    mList = bean.getData().getData();
                                    // For grid types, the leading top items go to headRecyclerView
                                    // and the grid gets the rest. For example, with 20 items whose
                                    // first 2 are top, topCount is 2 and the grid receives items 2
                                    // to 19 as a subList view backed by mList.
                                    if (colContShowType == 5) {
                                        int topCount = fixTitleTopView(mList);
                                        Logger.e("瀑布流" + topCount);
                                        List<AndroidNews> sunList = mList.subList(topCount, mList.size());
                                        twocolomnwaterfallview.setData(sunList, headRecyclerView);
                                    } else if (colContShowType == 6) {
                                        Logger.e("俩列对齐");
                                        int topCount = fixTitleTopView(mList);
                                        List<AndroidNews> sunList = mList.subList(topCount, mList.size());
                                        twocolomnalignview.setData(sunList, headRecyclerView);
                                    } else if (colContShowType == 7) {
                                        int topCount = fixTitleTopView(mList);
                                        Logger.e("三列对齐" + topCount);
                                        List<AndroidNews> sunList = mList.subList(topCount, mList.size());
                                        threecolomnview.setData(sunList, headRecyclerView);
                                    } else {
                                        // Any other show type puts the whole page into the plain
                                        // list.
                                        fixNewsList(mList);
                                    }


                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the same request as queryNet for the pageNum that onLoadmore has already raised, but
     * appends the results instead of replacing.
     */
    private void queryNetMore() {
        String url = CommonUrlPath.POST_GET_THTMEDETAIL;
        Map<String, Object> paramsReq = new HashMap<>();
        paramsReq.put("id", newsId);
        paramsReq.put("pageNum", pageNum);
        paramsReq.put("pageSize", pageSize);
        paramsReq.put("orderType", orderType);
        paramsReq.put("notheme", 1);
        Net.getService(CommonApiService.class).queryThemeDetailById(url, paramsReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<ThemeDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<ThemeDetailBean> bean) {
                        refreshlayout.finishLoadmore();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                if (bean.getData() != null) {
                                    List<AndroidNews> data = bean.getData().getData();
                                    if (!CollectionsTool.isEmpty(data)) {
                                        // Further pages go to whichever view the stored show type
                                        // selected; top items are not split off here.
                                        if (colContShowType == 5) {
                                            twocolomnwaterfallview.addData(data);
                                        } else if (colContShowType == 6) {
                                            twocolomnalignview.addData(data);
                                        } else if (colContShowType == 7) {
                                            threecolomnview.addData(data);
                                        } else {
                                            // adapter stays null when neither a top list nor a
                                            // plain list was ever built, and the page is then
                                            // dropped.
                                            if (adapter != null) {
                                                adapter.addData(data);
                                            }
                                        }
                                    } else {
                                        // An empty page ends paging until queryNet's
                                        // resetNoMoreData on the next reload.
                                        refreshlayout.finishLoadmoreWithNoMoreData();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes onLoadmore's increment so the same page is requested next time.
                        pageNum -= 1;
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counts the run of top items at the head of the list, stopping at the first item that is not
     * top, and shows that run in the head list. For example, flags top, top, not, top give 2. When
     * no item leads as top, it returns 0 and leaves the head list untouched.
     */
    private int fixTitleTopView(List<AndroidNews> mList) {
        List<AndroidNews> fixtitleList = new ArrayList<>();
        for (AndroidNews androidNews : mList) {
            if (androidNews.isTop()) {
                fixtitleList.add(androidNews);
            } else {
                break;
            }
        }
        if (CollectionsTool.isEmpty(fixtitleList)) {
            return 0;
        } else {
            initNormalListView();
            adapter.setData(fixtitleList);
            return fixtitleList.size();
        }
    }

    /**
     * Builds headRecyclerView and its adapter once. Later calls reuse them, so the event handler
     * and layout manager are set only when they are first created.
     */
    private void initNormalListView() {
        if (headRecyclerView == null) {
            headRecyclerView = new RecyclerView(this);
            headRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (adapter == null) {
            adapter = new CommonIndexAdapter();
            CommonEventDeal dispatche = new CommonEventDeal();
            dispatche.setShowTop(false);
            adapter.setEventDeal(dispatche);
            headRecyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new NoErrorLineayLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            headRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Shows the whole page in headRecyclerView and makes it the only child of linContent.
     * removeAllViews detaches it first, because adding a view that already has a parent throws.
     */
    private void fixNewsList(List<AndroidNews> olds) {
        initNormalListView();
        List<AndroidNews> news = olds;
        checkAddOrSet(news);
        linContent.removeAllViews();
        linContent.addView(headRecyclerView);
    }

    /**
     * Appends when the adapter's first item has news type 9995, and replaces the data otherwise,
     * including when the adapter is empty.
     */
    private void checkAddOrSet(List<AndroidNews> news) {
        List<AndroidNews> data = adapter.getData();
        if (!CollectionsTool.isEmpty(data)) {
            AndroidNews androidNews = data.get(0);
            if (androidNews.getNewsType() == 9995) {
                adapter.addData(news);
            } else {
                adapter.setData(news);
            }
        } else {
            adapter.setData(news);
        }
    }

    /**
     * Starts at 20; initAdapter lowers it to 12 for type 7, and nothing sets it back afterwards.
     */
    int pageSize = 20;
    int pageNum = 1;
    /**
     * Stays 0 until a sort button sets it to 1 or 2; a pull-to-refresh keeps whatever value was
     * chosen.
     */
    int orderType = 0;
    /**
     * Set by the type query. It decides both the first-page layout and where load-more data goes.
     */
    int colContShowType;

    /**
     * Shows the one grid view that matches the type and hides the other two; any other type hides
     * all three.
     */
    private void initAdapter(int colContShowType) {
        if (colContShowType == 5) {
            twocolomnwaterfallview.setVisibility(View.VISIBLE);
            twocolomnalignview.setVisibility(View.GONE);
            threecolomnview.setVisibility(View.GONE);
        } else if (colContShowType == 6) {
            twocolomnalignview.setVisibility(View.VISIBLE);
            twocolomnwaterfallview.setVisibility(View.GONE);
            threecolomnview.setVisibility(View.GONE);
        } else if (colContShowType == 7) {
            twocolomnalignview.setVisibility(View.GONE);
            twocolomnwaterfallview.setVisibility(View.GONE);
            threecolomnview.setVisibility(View.VISIBLE);
            pageSize = 12;
        } else {
            twocolomnalignview.setVisibility(View.GONE);
            twocolomnwaterfallview.setVisibility(View.GONE);
            threecolomnview.setVisibility(View.GONE);
        }

    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    protected void onDestroy() {
        // Cancels any request still running, so no callback reaches the views after the activity
        // is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before queryNetMore reads it; queryNetMore's error path lowers it
        // again.
        pageNum += 1;
        queryNetMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reruns the type query from page 1 and keeps the current orderType.
        pageNum = 1;
        queryThemeType();
    }
}
