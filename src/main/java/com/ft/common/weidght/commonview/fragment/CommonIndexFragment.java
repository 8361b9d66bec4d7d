/*
 * Shows one column's feed in a RecyclerView with pull-to-refresh and load-more. A refresh is a
 * chain of callbacks. The recommend column loads banners, icon tabs, today's calendar row from a
 * local database, live courses and then the first news page. Other columns load icon tabs and then
 * the first news page. Each step moves on even when its request fails, and isLoading blocks a
 * second chain until the first-page news result or its failure arrives. News pages go through
 * CommonIndexPresenter and come back by tag to onRequestSuccess, onRequestFail or onNetError,
 * while the other requests subscribe here and are held in disposables.
 */
package com.ft.common.weidght.commonview.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.LiveData;
import com.ft.common.bean.NcCurriculum;
import com.ft.common.bean.SubColumnsBean;
import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.NoErrorLineayLayoutManager;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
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
import java.util.List;

/**
 * 首页数据列表的Fragment
 */
public class CommonIndexFragment extends BaseLazyFragment<CommonIndexPresenter> implements OnRefreshLoadmoreListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private CommonIndexAdapter adapter;
    private String type; //栏目id
    /**
     * Passed on as the cascade flag; the presenter sends true only when this is 1.
     */
    private int isDir;
    private boolean isRecommend;  //是否是推荐或者全部，
    private int colContShowType; //栏目内容显示类别，默认为1
    /**
     * Ids of the top-flagged items from the latest first page. They are sent as notIds only with
     * load-more requests, so later pages skip them, while first-page requests pass null.
     */
    List<Long> idList = new ArrayList();
    /**
     * These three tags route presenter responses: a plain column's first page, the recommend
     * column's first page, and load-more pages.
     */
    private static final String TAG_GET_NEWS_BY_Id = "TAG_GET_NEWS_BY_Id";
    private static final String TAG_GET_NEWS_BY_Id_RECOMMEND = "TAG_GET_NEWS_BY_Id_RECOMMEND";
    private static final String TAG_GET_NEWS_BY_ID_MORE = "TAG_GET_NEWS_BY_ID_MORE";
    /**
     * page is 1-based. orderType starts at 0, the two header clicks set it to 1 or 2, and every
     * news request sends it.
     */
    private int page = 1, pageSize = 20, orderType;
    String orders = "0", lastOrders = "";
    private boolean isScrollIng; //列表是否正在滑动
    //是否在正在加载数据
    boolean isLoading;
    /**
     * Holds only the banner, icon tab and live subscriptions made directly in this fragment;
     * presenter requests are registered through the presenter's addDisposable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stores the arguments that initView reads back; there, missing values fall back to false, 0
     * and 1.
     */
    public static BaseLazyFragment newInstance(String id, boolean isRecommend,int isDir,int colContShowType) {
        CommonIndexFragment indexFragment = new CommonIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        bundle.putInt("isDir", isDir);
        bundle.putInt("colContShowType", colContShowType);
        bundle.putBoolean("isRecommend", isRecommend);
        indexFragment.setArguments(bundle);
        return indexFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_index;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();
    }

    /**
     * Reads the arguments and sets up the adapter, header click callbacks, refresh layout and
     * scroll listener; refresh relies on the adapter and refreshlayout prepared here.
     */
    private void initView() {
        type = getArguments().getString("type");
        isRecommend = getArguments().getBoolean("isRecommend", false);
        isDir = getArguments().getInt("isDir", 0);
        colContShowType = getArguments().getInt("colContShowType", 1);
        adapter = new CommonIndexAdapter();
        CommonEventDeal eventDeal = new CommonEventDeal();
        // Both header clicks switch the sort order and restart from page 1. If a chain is already
        // loading, refresh ignores the click, but orderType has already changed and is used by the
        // next request.
        eventDeal.setOnClickCustomListener(new CommonEventDeal.OnClickCustomListener() {
            @Override
            public void clickCustom0() {
                //最热
                orderType = 1;
                page = 1;
                refresh();
            }

            @Override
            public void clickCustom1() {
                orderType = 2;
                page = 1;
                //最新
                refresh();
            }
        });
        adapter.setEventDeal(eventDeal);
        recyclerview.setLayoutManager(new NoErrorLineayLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        //rv滚动监听器
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //0 是停止 1是拖动 2是惯性滑动
                if (newState == 0) {
                    isScrollIng = false;
                }
                if (newState == 1) {
                    isScrollIng = true;
                }
            }
        });
    }

    @Override
    public void fetchData() {
        page = 1;
        orders = "0";
        refresh();
    }

    /**
     * Returns at once while a chain is running, so two chains never add rows at the same time; it
     * resets page and orders itself.
     */
    private void refresh() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        page = 1;
        orders = "0";
        if (isRecommend) {
            getBannerList();
        } else {
            getIconTabs();
        }
    }

    /**
     * Same chain as refresh, but load-more is also turned off; it comes back on when the
     * first-page response or its failure arrives.
     */
    public void clickRefresh(){
        if (isLoading) {
            return;
        }
        isLoading = true;
        page = 1;
        orders = "0";
        refreshlayout.setEnableLoadmore(false);
        if (isRecommend) {
            getBannerList();
        } else {
            getIconTabs();
        }
    }


    @Override
    public CommonIndexPresenter bindPresent() {
        return new CommonIndexPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Drops the direct subscriptions so their callbacks no longer reach the adapter, and
        // clears isLoading so a recreated view can start a new chain.
        disposables.clear();
        isLoading = false;
        super.onDestroyView();
    }

    @Override
    public void onRequestSuccess(String tag, Object content) {
        switch (tag) {
            // The recommend column's first page is appended after the header rows this chain
            // placed (banner, icons, calendar, live). idList is rebuilt from its top items for
            // later load-more requests.
            case TAG_GET_NEWS_BY_Id_RECOMMEND:
                List<AndroidNews> news = ((CommonResult) content).getData();
                idList.clear();
                if (!CollectionsTool.isEmpty(news)) {
                    for (int i = 0; i < news.size(); i++) {
                        AndroidNews androidNews = news.get(i);
                        androidNews.setColContShowType(colContShowType);
                        boolean isTop = androidNews.isTop();
                        if (isTop) {
                            idList.add(androidNews.getId());
                        }
                    }
                }
                adapter.addData(news);
                refreshlayout.finishRefresh();
                refreshlayout.setEnableLoadmore(true);
                RxBus.get().post("REFRESH_MAIN_MENU", "REFRESH_MENU_REFRESH");
                isLoading = false;
                break;
            // The spinner stops first. An empty page switches the footer to its no-more state
            // until onRefresh resets it, and isLoading is left alone because load-more never set
            // it.
            case TAG_GET_NEWS_BY_ID_MORE:
                refreshlayout.finishLoadmore();
                RxBus.get().post("REFRESH_MAIN_MENU", "REFRESH_MENU_LOADMORE");
                CommonResult result = (CommonResult) content;
                List<AndroidNews> data = result.getData();
                if (!CollectionsTool.isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        AndroidNews androidNews = data.get(i);
                        androidNews.setColContShowType(colContShowType);
                    }
                    adapter.addData(data);
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
            // A row of type 9991 is put at index 0, marked top and carrying the current orderType.
            // It has no id of its own, so it is kept out of idList. After the insert the list is
            // never empty, so addData always runs.
            case TAG_GET_NEWS_BY_Id:
                List<AndroidNews> androidLis = ((CommonResult) content).getData();
                if (androidLis == null) {
                    androidLis = new ArrayList<>();
                }
                idList.clear();
                AndroidNews androidNews = new AndroidNews();
                androidNews.setNewsType(9991);
                androidNews.setTop(true);
                androidNews.setOrderType(orderType);
                androidLis.add(0, androidNews);
                if (!CollectionsTool.isEmpty(androidLis)) {
                    for (int i = 0; i < androidLis.size(); i++) {
                        AndroidNews androidNewsTeam = androidLis.get(i);
                        androidNewsTeam.setColContShowType(colContShowType);
                        boolean top = androidNewsTeam.isTop();
                        if (top && androidNewsTeam.getNewsType() != 9991) {
                            idList.add(androidNewsTeam.getId());
                        }
                    }
                    adapter.addData(androidLis);
                }
                refreshlayout.finishRefresh();
                refreshlayout.setEnableLoadmore(true);
                RxBus.get().post("REFRESH_MAIN_MENU", "REFRESH_MENU_REFRESH");
                isLoading = false;
                break;
        }

    }

    /**
     * Stops the refresh or load-more indicator and restores the loading state. Other tags are ignored.
     */
    @Override
    public void onRequestFail(String tag, String message) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
            case TAG_GET_NEWS_BY_Id_RECOMMEND:
                // Re-enabling load-more here also undoes the switch-off made by clickRefresh.
                refreshlayout.finishRefresh();
                refreshlayout.setEnableLoadmore(true);
                isLoading = false;
                break;
            case TAG_GET_NEWS_BY_ID_MORE:
                // page was raised in onLoadmore before the request, so it steps back. For example,
                // page 2 fails, page returns to 1, and the next load-more asks for 2 again.
                page--;
                refreshlayout.finishLoadmore();
                break;
        }


    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onNetError(String tag, String message) {
        // Handled the same way as onRequestFail, tag for tag.
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
            case TAG_GET_NEWS_BY_Id_RECOMMEND:
                refreshlayout.finishRefresh();
                refreshlayout.setEnableLoadmore(true);
                isLoading = false;
                break;
            case TAG_GET_NEWS_BY_ID_MORE:
                page--;
                refreshlayout.finishLoadmore();
                break;
        }

    }

    @Override
    public boolean canReceive() {
        // True only while the fragment has a context, is added and its activity is not finishing;
        // getActivity() is reached only after mContext is non-null.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Uses the current orderType and idList, so the next page keeps the chosen sort and skips
        // the first page's top items.
        page++;
        (mPresent).getCommonNews(TAG_GET_NEWS_BY_ID_MORE, page, pageSize, type, isDir, idList,orderType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // resetNoMoreData lets load-more work again after an earlier empty page switched it off.
        page = 1;
        refreshlayout.resetNoMoreData();
        refresh();
    }


    /**
     * Adds a row for today from the local calendar database when a record exists, then always goes
     * on to getLive, so a missing record does not stop the chain.
     */
    public void getCalendar() {
        SlCalendar calendarData = SlCalendarDbManager.getInstance().querySlCalendarByDay(CalendarUtil.getCurrentDateYYMMDD());

        if (calendarData != null) {
            Logger.e("首页日历+=" + calendarData.toString());
            String traditionalMonth = calendarData.getTibetMonth(); //月历
            // String concatenation turns a null part into the text "null"; the contains check
            // below then clears the whole prefix.
            String traditionalDay = calendarData.getTibetDate() + "";//日历
            String tibetCalendar = traditionalMonth + traditionalDay;
            if (TextUtils.isEmpty(tibetCalendar)){
                tibetCalendar = "";
            }
            if (tibetCalendar.contains("null")){
                tibetCalendar = "";
            }
            AndroidNews calendarNews = new AndroidNews();
            String customDesc1 = calendarData.getTibetDesc();
            // TibetDesc is used first; when it is empty or "null", CustomDesc0 is used, cleaned
            // the same way. The text is prefix, four spaces, then the description: month "A", date
            // 5 and description "B" give "A5    B".
            if (TextUtils.isEmpty(customDesc1) || customDesc1.equals("null")) {
                String customDesc0 = calendarData.getCustomDesc0();
                if (TextUtils.isEmpty(customDesc0)){
                    customDesc0 = "";
                }
                if (customDesc0.contains("null")){
                    customDesc0 = "";
                }
                tibetCalendar = tibetCalendar+"    "+customDesc0;
                calendarNews.setTibetInfo(tibetCalendar);
            } else {
                tibetCalendar = tibetCalendar+"    "+customDesc1;
                calendarNews.setTibetInfo(tibetCalendar);
            }
            // Type 9999 marks this row; it is appended after whatever banner and icon rows are
            // already there.
            calendarNews.setNewsType(9999);
            List<AndroidNews> calendarLisData = new ArrayList<>();
            calendarLisData.add(calendarNews);
            adapter.addData(calendarLisData);
        } else {
            Logger.e("首页日历查不到");
        }
        getLive();
    }

    /**
     * Whatever the result, even an error, the chain moves on to the recommend column's first news
     * page, requested with a null idList so no ids are excluded.
     */
    private void getLive() {
        String host = "https://static.example/staticize/live/curric-live-data-APP.json";
        // Adding the current time down to the minute makes the URL different each minute.
        String millsTime = CalendarUtil.getCurrentDateYYMMDDHHMM();
        String url = host + "?time=" + millsTime;
        io.reactivex.Observer<BaseNetBean<LiveData>> observer = new io.reactivex.Observer<BaseNetBean<LiveData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<LiveData> tBaseNetBean) {
                // A failed or null response adds no live row and posts nothing on
                // REFRESH_LIVE_STATE, but the news request below still runs.
                if (tBaseNetBean == null || !tBaseNetBean.isSuccess()) {
                } else {
                    LiveData liveData = tBaseNetBean.getData();
                    List<NcCurriculum> liveLis = liveData.getLivings();
                    if (!CollectionsTool.isEmpty(liveLis)) {
                        AndroidNews living = new AndroidNews();
                        living.setNewsType(9996);
                        living.setLiveList(liveLis);
                        List<AndroidNews> liveList = new ArrayList<>();
                        liveList.add(living);
                        adapter.addData(liveList);
                        //只刷新有直播的
                        RxBus.get().post("REFRESH_LIVE_STATE", "haslive");
                    }else {
                        //没有直播的刷新一下状态
                        RxBus.get().post("REFRESH_LIVE_STATE", "nolive");
                    }
                }
                (mPresent).getCommonNews(TAG_GET_NEWS_BY_Id_RECOMMEND, page, pageSize, type, isDir, null,orderType);

            }

            @Override
            public void onError(Throwable e) {
                (mPresent).getCommonNews(TAG_GET_NEWS_BY_Id_RECOMMEND, page, pageSize, type, isDir, null,orderType);
            }

            @Override
            public void onComplete() {
            }
        };
        Net.getService(CommonApiService.class)
                .queryLiveList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * A non-empty banner list replaces every adapter row with a single type 9998 row. On an empty
     * list or a failed response the old rows stay, and getIconTabs deals with them. Either way the
     * chain continues to getIconTabs.
     */
    private void getBannerList() {
        String host = CommonUrlPath.COMMON_QUERY_HOMEBANNERLIST;
        RequestParams requestParams = new RequestParams();
        Observer<BaseNetBean<List<AndroidNews>>> observer = new io.reactivex.Observer<BaseNetBean<List<AndroidNews>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<List<AndroidNews>> baseNetBean) {
                if (baseNetBean == null || !baseNetBean.isSuccess()) {

                } else {

                    //设置幻灯片
                    List<AndroidNews> bannerImgList = baseNetBean.getData();
                    if (!CollectionsTool.isEmpty(bannerImgList)) {
                        Logger.e("@@@@+55555555555555555");
                        AndroidNews topic = new AndroidNews();
                        topic.setNewsType(9998);
                        topic.setBanners(bannerImgList);
                        List<AndroidNews> topicList = new ArrayList<>();
                        topicList.add(topic);
                        adapter.setData(topicList);
                    }
                }
                getIconTabs();
            }

            @Override
            public void onError(Throwable e) {
                getIconTabs();
            }

            @Override
            public void onComplete() {

            }
        };
        Net.getService(CommonApiService.class)
                .queryHomeBannerList(host, requestParams.getParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void getIconTabs() {
        String host = CommonUrlPath.COMMON_QUERY_NCCOLUMNS_VARIABLE;
        RequestParams requestParams = new RequestParams();
        // Only a plain column sends its id; the recommend column asks without one.
        if (!isRecommend) {
            requestParams.put("id",type);
        }
        Observer<BaseNetBean<SubColumnsBean>> observer = new io.reactivex.Observer<BaseNetBean<SubColumnsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseNetBean<SubColumnsBean> baseNetBean) {
                // A plain column starts from an empty list, so its icon row and first page replace
                // the old content; the recommend column keeps the banner row set just before.
                if (!isRecommend) {
                    adapter.setData(new ArrayList<>());
                }
                if (baseNetBean == null || !baseNetBean.isSuccess()) {

                } else {
                    //设置icontab
                    SubColumnsBean subColumnsBean = baseNetBean.getData();
                    if (!CollectionsTool.isEmpty(subColumnsBean.getIconColumns())) {
                        AndroidNews topic = new AndroidNews();
                        topic.setIconTabs(subColumnsBean.getIconColumns());
                        if (isRecommend) {
                            topic.setNewsType(9997);
                        }else {
                            //全部栏目固定显示样式
                            topic.setNewsType(9995);
                        }
                        List<AndroidNews> adatperData = adapter.getData();
                        Logger.e("@@@@+11111111111111111111111111111111");
                        // Placement, traced: an empty list gives [icons]; a lone banner row gives
                        // [banner, icons]; a lone row of another type stays and the icons are
                        // dropped; two or more rows, left over when no new banner arrived, become
                        // [icons].
                        if (CollectionsTool.isEmpty(adatperData)) {
                            Logger.e("@@@@+2222222222");
                            adatperData.add(topic);
                        } else if (adatperData.size() == 1) {
                            Logger.e("@@@@+33333333333");
                            AndroidNews androidNews = adatperData.get(0);
                            if (androidNews.getNewsType() == 9998) {
                                Logger.e("@@@@+4444444444");
                                adatperData.add(topic);
                            }
                        } else {
                            //如果已经存在数据是多个的话，应该数据的更新或者幻灯片覆盖不了
                            Logger.e("@@@@+55555555555");
                            adatperData.clear();
                            adatperData.add(topic);
                        }
                        adapter.setData(adatperData);
                    }
                }
                // Success or failure, the chain goes on: the recommend column to the calendar and
                // live rows, other columns straight to their first news page.
                if (isRecommend) {
                    getCalendar();
                }else {
                    refreshList();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isRecommend) {
                    adapter.setData(new ArrayList<>());
                }
                if (isRecommend) {
                    getCalendar();
                }else {
                    refreshList();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        Net.getService(CommonApiService.class)
                .queryHomeVariableColumns(host, requestParams.getParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * First page for a plain column, sent without idList; the response arrives in the
     * TAG_GET_NEWS_BY_Id case.
     */
    private void refreshList() {
        (mPresent).getCommonNews(TAG_GET_NEWS_BY_Id, page, pageSize, type, isDir, null,orderType);
    }


}
