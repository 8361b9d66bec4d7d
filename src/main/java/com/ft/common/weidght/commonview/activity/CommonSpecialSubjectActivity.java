/*
 * Shows a paged list of news items related to the newsId passed in the launching intent, with
 * pull-to-refresh and load-more. The activity asks its presenter for a page and tags the request,
 * so onRequestSuccess can tell a first page, which builds a fresh adapter and replaces the list,
 * from a further page, which appends. pageNum is shared by refresh, onLoadmore and onRequestFail:
 * refresh sets it to 1, load-more raises it before asking, and a failed load-more lowers it again.
 * Every received item is set to show type 1 before it reaches the adapter.
 */
package com.ft.common.weidght.commonview.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class CommonSpecialSubjectActivity extends BaseSLActivity<CommonSpecialSubjectPresenter> implements OnRefreshLoadmoreListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Created only when a non-empty first page arrives, and null until then, so any load-more page
     * that comes before that is dropped.
     */
    private CommonIndexAdapter adapter;

    private String title;
    private String newsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_special_subject);
        ButterKnife.bind(this);
        setTransparent(false);
        // Either extra may be absent; the title bar then gets a null title, and newsId is passed
        // on to every query unchanged.
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newsId");
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.base_cffffff).title(title)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_dark_back).leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Must run after ButterKnife.bind because it uses refreshlayout; it also sends the first
        // request.
        initView();
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refresh();
    }

    private void refresh() {
        // Clears an earlier no-more-data state, so load-more works again after a list that had
        // reached its end.
        refreshlayout.resetNoMoreData();
        pageNum = 1;
        // The first-page tag makes onRequestSuccess replace the list rather than append to it.
        mPresent.queryPageRefNewsByNewsId(TAG_GET_NEWS_BYID, pageNum, pageSize, newsId);
    }

    private static final String TAG_GET_NEWS_BYID = "TAG_GET_NEWS_BYID";
    private static final String TAG_GET_NEWS_BYID_MORE = "TAG_GET_NEWS_BYID_MORE";

    @Override
    public CommonSpecialSubjectPresenter bindPresent() {
        return new CommonSpecialSubjectPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_NEWS_BYID:
                // The refresh indicator is stopped before the null and empty checks, so it stops
                // even when the page brings nothing.
                refreshlayout.finishRefresh();
                if (data == null) {
                    return;
                }
                List<AndroidNews> news = (List<AndroidNews>) data;
                // An empty first page leaves whatever list is already shown as it is.
                if (CollectionsTool.isEmpty(news)) {
                    return;
                }
                // Each successful refresh installs a new adapter and layout manager, so earlier
                // pages are discarded rather than merged.
                adapter = new CommonIndexAdapter();
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                recyclerview.setAdapter(adapter);
                for (AndroidNews androidNews : news) {
                    androidNews.setColContShowType(1);
                }
                adapter.setData(news);
                break;
            case TAG_GET_NEWS_BYID_MORE:
                refreshlayout.finishLoadmore();
                if (data == null) {
                    return;
                }
                List<AndroidNews> list = (List<AndroidNews>) data;
                if (CollectionsTool.isEmpty(list)) {
                    // An empty further page marks the end of the list; load-more stays off until
                    // refresh calls resetNoMoreData.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                    return;
                }
                // With no first page there is no adapter to append to, so this page is ignored.
                if (adapter == null) {
                    return;
                }
                for (AndroidNews androidNews : list) {
                    androidNews.setColContShowType(1);
                }
                adapter.addData(list);
                break;
        }
    }


    /**
     * A failed load-more gives its page back, so the next load-more asks for it again.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        if (TAG_GET_NEWS_BYID_MORE.equals(tag)) {
            pageNum--;
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same path as request failures, including the page rollback for
        // load-more.
        onRequestFail(tag, msg);
    }

    /**
     * A 1-based page index. For example, after two load-mores it is 3, and if that third page
     * fails it goes back to 2.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request is sent, which is why onRequestFail has to undo it.
        pageNum++;
        mPresent.queryPageRefNewsByNewsId(TAG_GET_NEWS_BYID_MORE, pageNum, pageSize, newsId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }
}
