/*
 * Shows the current user's messages as a paged, pull-to-refresh list and opens a detail screen for
 * a tapped row. The presenter is asked for pages of ten, and its answers come back through the
 * request callbacks. The two tag strings tell those answers apart: a first-page result replaces
 * the list and a later page is appended to it. pageNum and messageList are shared by the refresh,
 * load-more and callback methods, and onResume starts again from page one each time the screen
 * comes back to the front.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;
import com.ft.user.adapter.MyMessageListAdapter;
import com.ft.user.bean.MessageDataBean;
import com.ft.user.bean.MyMessageBean;
import com.ft.user.presenter.MyMessagePresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的消息 列表
 */
public class MyMessageListActivity extends BaseSLActivity<MyMessagePresent> implements OnRefreshListener, OnRefreshLoadmoreListener {
    private BPRefreshLayout refreshLayout;
    private RecyclerView recy_list;
    /**
     * Passed with each request and compared in the callbacks: the first tag means the result
     * replaces the list, the second that it is appended.
     */
    private static String TAG_GETMESSAGELIST = "TAG_GETMESSAGELIST";
    private static String TAG_GETMESSAGELIST_MORE = "TAG_GETMESSAGELIST_MORE";
    private MyMessageListAdapter myMessageListAdapter;
    /**
     * One-based page index: onRefresh and onResume set it to 1, onLoadmore advances it, and a
     * failed load-more steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the rows given to the adapter; a first-page result swaps in the response list, and
     * later pages are added to it.
     */
    private List<MessageDataBean> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_my_message_list);
        setTransparent(true);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("我的消息")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // No request is made here, because onResume runs after onCreate and does the first load.
        initView();
    }

    @Override
    public MyMessagePresent bindPresent() {
        return new MyMessagePresent(this);
    }

    private void initNet() {
        mPresent.getMessageList(TAG_GETMESSAGELIST, pageNum, pageSize);
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recy_list = findViewById(R.id.recy_list);

        refreshLayout.init();
        refreshLayout.setEnableLoadmore(true);
        // The activity listens for both pull-down refresh and load-more, so the callbacks below
        // must close whichever gesture is running.
        refreshLayout.setOnRefreshLoadmoreListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        myMessageListAdapter = new MyMessageListAdapter(this, R.layout.user_items_my_message);
        recy_list.setAdapter(myMessageListAdapter);
        myMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the title, id and content from the tapped row and hands them to the detail
                // screen as the extras "title", "id" and "content".
                String content = myMessageListAdapter.getData().get(position).getMessage().getContent();
                String messageId = myMessageListAdapter.getData().get(position).getId();
                String title = myMessageListAdapter.getData().get(position).getMessage().getTitle();
                Intent intent = new Intent(MyMessageListActivity.this, MyMessageDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", messageId);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object resultObject) {
        if (tag.equals(TAG_GETMESSAGELIST)) {
            refreshLayout.finishRefresh();
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            refreshLayout.resetNoMoreData();
            if (resultObject != null) {
                messageList.clear();
                MyMessageBean resq = (MyMessageBean) resultObject;
                if (resq != null) {
                    messageList = resq.getData();
                    myMessageListAdapter.setNewData(messageList);
                    myMessageListAdapter.notifyDataSetChanged();

                    // An empty first page shows the shared no-data layout inside the list's parent
                    // view.
                    if (CollectionsTool.isEmpty(messageList)) {
                        myMessageListAdapter.setEmptyView(R.layout.common_empty_page_no_date, (ViewGroup) recy_list.getParent());
                    }
                }
            }
        } else if (tag.equals(TAG_GETMESSAGELIST_MORE)) {
            refreshLayout.finishLoadmore();
            if (resultObject != null) {
                MyMessageBean resq = (MyMessageBean) resultObject;
                if (resq != null) {
                    // An empty later page means the end has been reached, so load-more is shut off
                    // until the next refresh resets it.
                    if (!CollectionsTool.isEmpty(resq.getData())) {
                        messageList.addAll(resq.getData());
                        myMessageListAdapter.setNewData(messageList);
                        myMessageListAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }

            }
        }

    }

    @Override
    public void onRequestFail(String tag, String resultMsg) {
        // Refresh is finished for any tag. For a load-more, the page count is rolled back so the
        // next pull asks for the same page again: pageNum 3 fails and returns to 2, and the next
        // onLoadmore asks for 3 again. The check keeps the count at no less than 1.
        refreshLayout.finishRefresh();
        if (TAG_GETMESSAGELIST_MORE.equals(tag)) {
            refreshLayout.finishLoadmore();
            if (pageNum > 1) pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String errorMsg) {
        // Same recovery as onRequestFail, applied to network errors.
        refreshLayout.finishRefresh();
        if (TAG_GETMESSAGELIST_MORE.equals(tag)) {
            refreshLayout.finishLoadmore();
            if (pageNum > 1) pageNum--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request so that the call carries the page being asked for; a failure
        // callback undoes this step.
        pageNum++;
        mPresent.getMessageList(TAG_GETMESSAGELIST_MORE, pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page one; the first-page tag makes the result replace the whole list.
        pageNum = 1;
        mPresent.getMessageList(TAG_GETMESSAGELIST, pageNum, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one on each return to this screen, such as coming back from the detail
        // view, so the list is rebuilt rather than appended to.
        pageNum = 1;
        initNet();

    }
}
