/*
 * Shows a paged list of news related to one news item named in the launching intent, then labels
 * each item with the column it came from. onCreate reads the extras, sets the title and optional
 * header image, and calls refresh for page 1. Each news response stores the page's ids and asks
 * for their source columns. The column response is then matched to those news items by position.
 * Load-more asks for the next page, appends it and repeats the column lookup for that page, while
 * a failed load-more gives the page number back. The fields ids and moreList are shared by a news
 * response and the column response that follows it, so each new page overwrites what the next
 * column response will be matched against.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseRecommendItemAdapter;
import com.ft.course.presenter.CourseRecommendListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendListActivity extends BaseSLActivity<CourseRecommendListPresenter> implements
        OnRefreshLoadmoreListener {
    @BindView(R2.id.recylerview)
    RecyclerView recylerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.iv_big)
    ImageView iv_big;
    /**
     * Ids of the most recent page, in list order. The column response must match this count before
     * it is applied.
     */
    List<Long> ids = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh sets this back to 1.
     */
    int pageNum = 1;
    int pageSize = 10;

    CourseRecommendItemAdapter adapter;

    private static final String TAG_GET_NEWS_BYID = "TAG_GET_NEWS_BYID";//根据id请求新闻
    private static final String TAG_GET_NEWS_BYID_MORE = "TAG_GET_NEWS_BYID_MORE";//根据id请求新闻(查询更多)
    private static final String TAG_GET_SUJECTCOLUMN_BYIDS = "TAG_GET_SUJECTCOLUMN_BYIDS";//根据新闻id数组请求来源栏目
    private static final String TAG_GET_SUJECTCOLUMN_BYIDS_MORE = "TAG_GET_SUJECTCOLUMN_BYIDS_MORE";//根据新闻id数组请求来源栏目(查询更多)
    private long newsId;
    private String title;
    private String thumbPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_course_recommend);
        ButterKnife.bind(this);
        setTransparent(false);
        initView();

        // A missing newsId extra falls back to 0 and is still sent to the query.
        newsId = getIntent().getLongExtra("newsId", 0);
        title = getIntent().getStringExtra("title");
        thumbPath = getIntent().getStringExtra("thumbPath");
        tv_title.setText(title.trim());
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(thumbPath)) {
            iv_big.setVisibility(View.VISIBLE);
            // The full image URL is the resource host saved under HOST_RES with the relative
            // thumbPath appended. With no thumbPath the image view keeps its layout visibility.
            String imageUrl = SharedPreferenceUtil.getString("HOST_RES") + thumbPath;
            ImageLoader.load(imageUrl).into(iv_big);
        }
        refresh();
    }

    @Override
    public CourseRecommendListPresenter bindPresent() {
        return new CourseRecommendListPresenter(this);
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        super.onRequestFail(tag, errorMsg);
        // Only load-more failures are undone here; a failed first page or column lookup leaves
        // local state unchanged beyond the base handling.
        if (TAG_GET_NEWS_BYID_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String errorMsg) {
        // Network errors take the same path, so a dropped load-more also restores pageNum.
        onRequestFail(tag, errorMsg);
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    private void getSubjectColumnByid(String tag, List<Long> ids) {
        mPresent.querySubjectColumnByid(tag,ids);
    }
     private void refresh(){
        // Clears a no-more-data state left by an earlier empty page, so load-more works again
        // after a refresh.
        refreshlayout.resetNoMoreData();
        pageNum = 1;
        mPresent.queryPageRefNewsByNewsId(TAG_GET_NEWS_BYID,pageNum,pageSize,newsId);
     }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case TAG_GET_NEWS_BYID://获取新闻数据
                refreshlayout.finishRefresh();
                List<AndroidNews> list = (List<AndroidNews>) object;
                // Every successful refresh builds a new layout manager and adapter, so pages
                // appended earlier are dropped.
                recylerview.setLayoutManager(new LinearLayoutManager(this));
                adapter = new CourseRecommendItemAdapter(this);
                adapter.setData(list);
                recylerview.setAdapter(adapter);
                //根据id请求来源栏目
                ids.clear();
                for (AndroidNews news : list){
                    ids.add(news.getId());
                }
                getSubjectColumnByid(TAG_GET_SUJECTCOLUMN_BYIDS, ids);
                break;
            case TAG_GET_NEWS_BYID_MORE:
                refreshlayout.finishLoadmore();
                moreList = (List<AndroidNews>) object;
                ids.clear();
                // An empty page ends paging; pageNum stays at the empty page's number until the
                // next refresh.
                if (CollectionsTool.isEmpty(moreList)){
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    for (AndroidNews news : moreList){
                        ids.add(news.getId());
                    }
                    adapter.addData(moreList);
                    getSubjectColumnByid(TAG_GET_SUJECTCOLUMN_BYIDS_MORE, ids);
                }
                break;
            case TAG_GET_SUJECTCOLUMN_BYIDS:
                List<NcColumn> listSource = (List<NcColumn>) object;
                List<AndroidNews> dataList = adapter.getData();
                if (CollectionsTool.isEmpty(listSource) || CollectionsTool.isEmpty(dataList)){
                    return;
                }
                // Columns are matched to news by index, so the counts must agree; for example 10
                // ids and 9 columns means no item is labelled.
                if (ids.size() != listSource.size()){
                    return;
                }
                int i = 0;
                // dataList is the whole adapter list, which right after a refresh holds only page
                // 1, the page whose ids were requested.
                for (AndroidNews news : dataList){
                    if (i >= listSource.size()) {
                        break;
                    }
                    news.setResource(listSource.get(i).getColName());
                    news.setResourceId(listSource.get(i).getId());
                    i++;
                }
                adapter.setData(dataList);
                break;
            case TAG_GET_SUJECTCOLUMN_BYIDS_MORE:
                List<NcColumn> listSourceMore = (List<NcColumn>) object;
                if (CollectionsTool.isEmpty(listSourceMore) || CollectionsTool.isEmpty(moreList)){
                    return;
                }
                if (ids.size() != listSourceMore.size()){
                    return;
                }
                int j = 0;
                // Labels only the newly loaded page, pairing item j of moreList with column j.
                for (AndroidNews news : moreList){
                    news.setResource(listSourceMore.get(j).getColName());
                    news.setResourceId(listSourceMore.get(j).getId());
                    j++;
                }
                List<AndroidNews> listb = adapter.getData();//全部数据
                List<AndroidNews> newList = listb.subList(0,listb.size()-moreList.size());//除去刚才添加进去的moreList数据
                newList.addAll(moreList);
                adapter.setData(newList);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Before the first page arrives there is no adapter to append to, so the spinner is
        // stopped and no request is made.
        if (adapter == null) {
            refreshlayout.finishLoadmore();
            return;
        }
        // Incremented before the request; a failed request gives the page back.
        pageNum++;
        mPresent.queryPageRefNewsByNewsId(TAG_GET_NEWS_BYID_MORE,pageNum,pageSize,newsId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * The last load-more page, kept so the later column response can label it.
     */
    List<AndroidNews> moreList = new ArrayList<>();
}
