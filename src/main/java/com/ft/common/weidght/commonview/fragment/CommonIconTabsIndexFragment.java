/*
 * Shows one content column as a pull-to-refresh page, with icon tabs and pinned items in a
 * vertical list and the remaining items either in that list or in one of three grid views, chosen
 * by the column's display type. Each load first requests the icon tabs, then always requests page
 * 1 of news through the presenter. Results come back by tag to onRequestSuccess, which puts
 * synthetic rows ahead of the news. Load-more appends later pages and steps page back on failure.
 * The lazily created adapter and list view are shared by every path.
 */
package com.ft.common.weidght.commonview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.NcColumn;
import com.ft.common.bean.SubColumnsBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.NoErrorLineayLayoutManager;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.commonview.item.CommonItemGridThreeColomnsView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsAlignView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsWaterFallView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.slcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：新的布局中特殊的普通栏目
 */
public class CommonIconTabsIndexFragment extends BaseLazyFragment<CommonIconTabsIndexPresenter> implements OnRefreshLoadmoreListener
{
    /**
     * Tags route presenter callbacks: the first marks a page-1 load that replaces content, the
     * second a load-more that appends and may roll page back.
     */
    private static final String TAG_GET_NEWS_BY_Id = "TAG_GET_NEWS_BY_Id";
    private static final String TAG_GET_NEWS_BY_ID_MORE = "TAG_GET_NEWS_BY_ID_MORE";

    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R.id.twocolomnwaterfallview)
    CommonItemGridTwoColomnsWaterFallView twocolomnwaterfallview;
    @BindView(R.id.twocolomnalignview)
    CommonItemGridTwoColomnsAlignView twocolomnalignview;
    @BindView(R.id.threecolomnview)
    CommonItemGridThreeColomnsView threecolomnview;
    /**
     * Shared list view for icon tabs and pinned items; only initNormalListView creates it, so it
     * stays null until icon tabs arrive, a page has leading pinned items, or the plain list is
     * used.
     */
    RecyclerView headRecyclerView;
    private int isDir;
    private String parentId;
    NcColumn column;
    private String type;
    /**
     * 1-based page number: reset to 1 by refresh and getNewsList, raised before each load-more
     * request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Sort choice, 0 until a list click sets it to 1 or 2; it is sent with both page-1 and
     * load-more requests and stamped on the 9991 row.
     */
    private int orderType;
    /**
     * Items per request; initAdapter lowers it to 12 for display type 7.
     */
    private int pageSize = 20;
    /**
     * When true, the icon request uses parentId instead of the column id, and page 1 may get extra
     * rows ahead of the news.
     */
    private boolean isFirst;
    /**
     * Created together with headRecyclerView, so code reached before the list was needed checks it
     * for null.
     */
    CommonIndexAdapter adapter;
    String orders = "0";
    String lastOrders = "";
    /**
     * Ids of the leading pinned news items from the last non-empty page 1, rebuilt on each such
     * page and sent with every load-more request.
     */
    List<Long> idList = new ArrayList<>();
    /**
     * Null when the first factory was used, because that Bundle has no collectionType key; then no
     * synthetic rows are added and fixDeal leaves the event handler's type unchanged.
     */
    String parentCollectionType;

    /**
     * Both factories only pack arguments, which initView reads back by these same key names, so
     * the keys here and there must match.
     */
    public static BaseLazyFragment newInstance(NcColumn column, boolean isFirst, String parentId) {
        CommonIconTabsIndexFragment fragment = new CommonIconTabsIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentId", parentId);
        bundle.putBoolean("isFirst", isFirst);
        bundle.putSerializable("column", column);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaseLazyFragment newInstance(NcColumn column, boolean isFirst, String parentId, String collectionType) {
        CommonIconTabsIndexFragment fragment = new CommonIconTabsIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentId", parentId);
        bundle.putString("collectionType", collectionType);
        bundle.putBoolean("isFirst", isFirst);
        bundle.putSerializable("column", column);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_icontab_index;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();
    }

    /**
     * The refresh layout is wired first; if column is null or parentId is empty the method returns
     * before type, isDir and the grid choice are set.
     */
    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        parentId = getArguments().getString("parentId");
        parentCollectionType = getArguments().getString("collectionType");
        isFirst = getArguments().getBoolean("isFirst");
        column = (NcColumn) getArguments().getSerializable("column");
        if (column == null) {
            //数据出错
            return;
        }
        if (TextUtils.isEmpty(parentId)) {
            //页面出错
            return;
        }
        type = column.getId();
        Logger.e("传递得到的值==" + column.toString());
        isDir = column.getIsDir();//是否是栏目；
        initAdapter();//初始化adapter
    }

    /**
     * Only picks which grid view is visible; the list adapter is made lazily by
     * initNormalListView. A column whose name equals the stored FAQ value hides every grid
     * whatever its type; otherwise type 5 shows the waterfall grid, 6 the aligned two-column grid,
     * 7 the three-column grid with 12 items per page, and any other type none, leaving the plain
     * list.
     */
    private void initAdapter() {
        int colContShowType = column.getColContShowType();//得到当前的栏目样式；
        String colName = column.getColName();
        String faqName = SharedPreferenceUtil.getString("FAQ");
        Logger.e("当前显示类型===" + colContShowType);
        if (colName.equals(faqName)) {
            twocolomnalignview.setVisibility(View.GONE);
            twocolomnwaterfallview.setVisibility(View.GONE);
            threecolomnview.setVisibility(View.GONE);
            return;
        }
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

    /**
     * Lazy-load entry point; the icon request chains into the page-1 news request.
     */
    @Override
    public void fetchData() {
        getIconTabs();
    }

    /**
     * Always page 1 with a null id list, unlike onLoadmore, which sends idList.
     */
    private void getNewsList() {
        page = 1;
        orders = "0";
        mPresent.getCommonNews(TAG_GET_NEWS_BY_Id, page, pageSize, type, isDir, null, orderType);
    }

    @Override
    public CommonIconTabsIndexPresenter bindPresent() {
        return new CommonIconTabsIndexPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
                CommonResult result = (CommonResult) object;
                List<AndroidNews> list;
                list = result.getData();
                // An empty page 1 only stops the refresh spinner; the adapter and idList keep
                // their previous content.
                if (!CollectionsTool.isEmpty(list)) {
                    int colContShowType = column.getColContShowType();//得到当前的栏目样式；
                    Logger.e("collll===" + colContShowType);
                    // For the first column with a collection type, a pinned 9991 row goes in
                    // front; for VIDEO, AUDIO_LIST or COLLECTED_WORKS with stored entries, a 9993
                    // or 9992 row is then put ahead of it, so such a page starts [continue row,
                    // 9991, news...].
                    if (isFirst) {
                        if (!TextUtils.isEmpty(parentCollectionType)) {
                            //增加历史和播放到报道的历史；
                            AndroidNews news = new AndroidNews();
                            news.setNewsType(9991);
                            news.setTop(true);
                            news.setOrderType(orderType);
                            list.add(0, news);
                            // Stays null for any other collection type, so only the 9991 row is
                            // added.
                            List<ContinueActionEntry> actionEntries = null;
                            AndroidNews continueNews = new AndroidNews();
                            if (parentCollectionType.equals("VIDEO")) {
                                continueNews.setNewsType(9993);
                                actionEntries = PlayTimeDbManager.getImpl().queryAllContinueActionEntries(1, 4);
                            } else if (parentCollectionType.equals("AUDIO_LIST")) {
                                continueNews.setNewsType(9993);
                                actionEntries = PlayTimeDbManager.getImpl().queryAllContinueActionEntries(3);
                            } else if (parentCollectionType.equals("COLLECTED_WORKS")) {
                                actionEntries = PlayTimeDbManager.getImpl().queryAllContinueActionEntries(2);
                                continueNews.setNewsType(9992);
                            }
                            // The read-count request is sent before the row is added to the list
                            // or the adapter; this works because its reply is delivered later on
                            // the main thread, after this method has returned.
                            if (!CollectionsTool.isEmpty(actionEntries)) {
                                Logger.e("继续action" + actionEntries.size());
                                List<String> newsIds = new ArrayList<>();
                                for (ContinueActionEntry actionEntry : actionEntries) {
                                    Logger.e("继续action" + actionEntry.toString());
                                    newsIds.add(actionEntry.getNewsId());
                                }
                                //得到数据去查询获取
                                queryReadCountsByIds(newsIds);
                                continueNews.setContinueList(actionEntries);
                                continueNews.setTop(true);
                                list.add(0, continueNews);
                            }
                        }
                    }
                    if (column.getColName().equals(SharedPreferenceUtil.getString("FAQ"))) {
                        fixNewsList(list);
                    } else {
                        if (colContShowType == 5) {
                            // Leading pinned items go to the list adapter and only the rest to the
                            // grid: with [continue row, 9991, a(pinned), b, c], topCount is 3 and
                            // the grid gets [b, c].
                            int topCount = fixTitleTopView(list);
                            Logger.e("瀑布流" + topCount);
                            List<AndroidNews> androidNews = list.subList(topCount, list.size());
                            twocolomnwaterfallview.setData(androidNews, headRecyclerView);
                        } else if (colContShowType == 6) {
                            Logger.e("俩列对齐");
                            int topCount = fixTitleTopView(list);
                            twocolomnalignview.setData(list.subList(topCount, list.size()), headRecyclerView);
                        } else if (colContShowType == 7) {
                            int topCount = fixTitleTopView(list);
                            Logger.e("三列对齐" + topCount);
                            threecolomnview.setData(list.subList(topCount, list.size()), headRecyclerView);
                        } else {
                            fixNewsList(list);
                        }
                    }
                    // Rebuilt from the response, skipping the synthetic 9991 to 9993 rows and
                    // stopping at the first item that is not pinned, so pinned items after that
                    // point are not collected.
                    idList.clear();
                    for (AndroidNews news : result.getData()) {
                        int newsType = news.getNewsType();
                        if (newsType == 9991 || newsType == 9992 || newsType == 9993) {
                            continue;
                        }
                        if (news.isTop()) {
                            idList.add(Long.valueOf(news.getId()));
                        } else {
                            break;
                        }
                    }
                }
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_ID_MORE:
                refreshlayout.finishLoadmore();
                List<AndroidNews> newsList = ((CommonResult) object).getData();
                // An empty page marks the end, so the layout stops offering load-more until
                // onRefresh resets it.
                if (!CollectionsTool.isEmpty(newsList)) {
                    int colContShowType = column.getColContShowType();//得到当前的栏目样式；
                    if (column.getColName().equals(SharedPreferenceUtil.getString("FAQ"))) {
                        fixMoreNewsList(newsList);
                    } else {
                        if (colContShowType == 5) {
                            twocolomnwaterfallview.addData(newsList);
                        } else if (colContShowType == 6) {
                            twocolomnalignview.addData(newsList);
                        } else if (colContShowType == 7) {
                            threecolomnview.addData(newsList);
                        } else {
                            fixMoreNewsList(newsList);
                        }
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
            default:
        }
    }

    /**
     * Posts the continue entries' ids in entry order and hands the returned counts to fixReadCount
     * on the main thread; a failure is only logged and leaves the counts as they were.
     */
    private void queryReadCountsByIds(List<String> newsIds) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ids", newsIds);
        Net.getService(CommonApiService.class).queryReadCountsByIds(CommonUrlPath.QUERY_READCOUNTS_BYID, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNetBean<List<Integer>>>() {
                    @Override
                    public void accept(BaseNetBean<List<Integer>> baseNetBean) throws Exception {
                        List<Integer> list = baseNetBean.getData();
                        if (adapter != null) {
                            fixReadCount(list, adapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("发生错误" + throwable.toString());
                    }
                });
    }

    /**
     * The continue row is first, or second when checkAddOrSet kept the icon-tab row in front:
     * [9995, continue row, 9991, ...] gives position 1. Any other layout returns without change.
     */
    private void fixReadCount(List<Integer> list, CommonIndexAdapter adapter) {
        Logger.e("33333333333333333");
        List<AndroidNews> datas = adapter.getData();
        if (CollectionsTool.isEmpty(datas)) {
            return;
        }
        AndroidNews resultNews = null;
        int position = 0;
        if (datas.get(0).getNewsType() == 9992 || datas.get(0).getNewsType() == 9993) {
            //按照规则，第0个
            resultNews = datas.get(0);
            position = 0;
        } else {
            if (datas.size() == 1) {
                //数据出错
                return;
            }
            if (datas.get(1).getNewsType() == 9992 || datas.get(1).getNewsType() == 9993) {
                resultNews = datas.get(1);
                position = 1;
            }
        }
        if (resultNews == null) {
            return;
        }
        List<ContinueActionEntry> continueList = resultNews.getContinueList();
        // Counts are matched to entries by index and applied only when both lists have the same
        // length; otherwise the entries keep their old counts, but the adapter still gets a new
        // list.
        if (continueList.size() == list.size()) {
            for (int i = 0; i < list.size(); i++) {
                continueList.get(i).setReadCount(list.get(i));
                Logger.e("新的数据 " + continueList.get(i).toString());
            }
        }
        //自己移除，再增加
        datas.remove(position);
        datas.add(position, resultNews);
        //重新设置数据
        List<AndroidNews> newResult = new ArrayList<>();
        // The adapter receives a fresh copy of its own list rather than the same instance.
        newResult.addAll(datas);
        adapter.setData(newResult);
    }

    /**
     * Appends a load-more page to the list adapter after giving each item the column's display
     * type, plus type 9994 for the FAQ column; with no adapter yet, the page is dropped.
     */
    private void fixMoreNewsList(List<AndroidNews> list) {
        String colname = column.getColName();
        String faqname = SharedPreferenceUtil.getString("FAQ");
        for (AndroidNews android : list) {
            if (colname.equals(faqname)) {
                android.setNewsType(9994);
            }
            android.setColContShowType(column.getColContShowType());
        }
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    /**
     * Page-1 counterpart of fixMoreNewsList: tags items the same way, makes sure the list view
     * exists, then replaces or extends its data through checkAddOrSet.
     */
    private void fixNewsList(List<AndroidNews> list) {
        String colname = column.getColName();
        String faqname = SharedPreferenceUtil.getString("FAQ");
        for (AndroidNews android : list) {
            if (colname.equals(faqname)) {
                android.setNewsType(9994);
            }
            android.setColContShowType(column.getColContShowType());
        }
        initNormalListView();
        checkAddOrSet(list);
        // a refresh reuses the same list view, which may already be attached
        if (headRecyclerView.getParent() == null) {
            linContent.addView(headRecyclerView);
        }
    }

    /**
     * Keeps the icon-tab row that getIconTabs just set. If the first adapter item is type 9995,
     * the new list is appended after it; otherwise the list replaces the content. A refresh with
     * no icon tabs finds old news first and replaces it; with icon tabs it finds [9995] and
     * appends.
     */
    private void checkAddOrSet(List<AndroidNews> list) {
        List<AndroidNews> datas = adapter.getData();
        if (!CollectionsTool.isEmpty(datas)) {
            if (datas.get(0).getNewsType() == 9995) {
                adapter.addData(list);
            } else {
                adapter.setData(list);
            }
        } else {
            adapter.setData(list);
        }
    }

    /**
     * Collects the leading items with isTop set, stopping at the first one that is not; these go
     * into the list adapter, and the count tells the caller where the grid part starts. With no
     * leading pinned item it returns 0 and creates no list view.
     */
    private int fixTitleTopView(List<AndroidNews> list) {
        List<AndroidNews> resultList = new ArrayList<>();
        for (AndroidNews news : list) {
            if (news.isTop()) {
                resultList.add(news);
            } else {
                break;
            }
        }
        if (CollectionsTool.isEmpty(resultList)) {
            return 0;
        }
        initNormalListView();
        checkAddOrSet(resultList);
        return resultList.size();
    }

    /**
     * Creates the list view and adapter at most once each. The two sort clicks set orderType and
     * run a full refresh, so the new order applies from page 1.
     */
    private void initNormalListView() {
        if (headRecyclerView == null) {
            headRecyclerView = new RecyclerView(mContext);
            headRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (adapter == null) {
            adapter = new CommonIndexAdapter();
            CommonEventDeal deal = new CommonEventDeal();
            deal.setOnClickCustomListener(new CommonEventDeal.OnClickCustomListener() {
                                              @Override
                                              public void clickCustom0() {
                                                  orderType = 1;
                                                  page = 1;
                                                  onRefresh(refreshlayout);
                                              }

                                              @Override
                                              public void clickCustom1() {
                                                  orderType = 2;
                                                  page = 1;
                                                  onRefresh(refreshlayout);
                                              }
                                          }
            );
            fixDeal(deal);
            deal.setShowTop(false);
            adapter.setEventDeal(deal);
            headRecyclerView.setAdapter(adapter);
            headRecyclerView.setLayoutManager(new NoErrorLineayLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Maps the collection type to the event handler's type: VIDEO to 2, AUDIO_LIST to 3,
     * COLLECTED_WORKS to 1; null, empty, ALBUM or any other value leave it unchanged. It runs only
     * when the adapter is first created.
     */
    private void fixDeal(CommonEventDeal deal) {
        if (TextUtils.isEmpty(parentCollectionType)){
            return;
        }
        if (parentCollectionType.equals("ALBUM")){
            return;
        }
        if (parentCollectionType.equals("VIDEO")){
            deal.setType(2);
        }
        else if (parentCollectionType.equals("AUDIO_LIST")){
            deal.setType(3);
        }
        else if (parentCollectionType.equals("COLLECTED_WORKS")){
            deal.setType(1);
        }
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_ID_MORE:
                // Undoes the increment from onLoadmore so the next attempt asks for the same page:
                // a failed page 3 sets page back to 2, and the next load-more requests 3 again.
                // The check keeps page at 1 or more.
                if (page > 1) {
                    page--;
                }
                refreshlayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onNetError(String tag, String msg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_ID_MORE:
                // Same rollback as onRequestFail, for network errors.
                if (page > 1) {
                    page--;
                }
                refreshlayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    /**
     * True only while a context exists, the host activity is not finishing and the fragment is
     * added.
     */
    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request so the failure handlers can step it back.
        page++;
        mPresent.getCommonNews(TAG_GET_NEWS_BY_ID_MORE, page, pageSize, type, isDir, idList, orderType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data state left by an empty load-more, then reloads icon tabs and
        // page 1; the parameter shadows the field, hence this.refreshlayout.
        page = 1;
        this.refreshlayout.resetNoMoreData();
        getIconTabs();
    }

    private void getIconTabs() {
        String path = CommonUrlPath.COMMON_QUERY_NCCOLUMNS_VARIABLE;
        RequestParams params = new RequestParams();
        // The first column asks with parentId, any other column with its own column id.
        if (isFirst) {
            params.put("id", parentId);
        } else {
            params.put("id", type);
        }
        Net.getService(CommonApiService.class).queryHomeVariableColumns(path, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SubColumnsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SubColumnsBean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                SubColumnsBean bean = result.getData();
                                // With icon columns, the adapter is reset to a single pinned 9995
                                // row and the divider hidden, so the next page-1 result is
                                // appended after it. Without them, the divider shows and the
                                // adapter keeps its old data for checkAddOrSet to replace.
                                if (!CollectionsTool.isEmpty(bean.getIconColumns())) {
                                    vLine.setVisibility(View.GONE);
                                    initNormalListView();
                                    List<AndroidNews> list = new ArrayList<>();
                                    AndroidNews news = new AndroidNews();
                                    news.setNewsType(9995);
                                    news.setIconTabs(bean.getIconColumns());
                                    news.setTop(true);
                                    list.add(news);
                                    adapter.setData(list);
                                } else {
                                    vLine.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Page 1 is requested whether or not the icon call succeeded; onError does
                        // the same.
                        getNewsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getNewsList();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
