/*
 * Shows a paged, searchable list of course items and lets the user tick several of them. The
 * selection arrives in the "data" extra and goes back the same way when the title's right-hand
 * button is pressed. Page 1 is requested on start, on pull-to-refresh and on every edit of the
 * search box, and load-more fetches the next page. Both requests go through the presenter under
 * different tags. The responses come back in onRequestSuccess, which flags the items already in
 * the selection. onItemChoose keeps that selection in step with the ticks in the adapter.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.adapter.DoWorkChooseCourseAdapter;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.presenter.DoWorkChooseCourseActivityPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoWorkChooseCourseActivity extends BaseSLActivity<DoWorkChooseCourseActivityPresenter>
        implements OnRefreshLoadmoreListener, TextWatcher, DoWorkChooseCourseAdapter.OnItemChooseListener {

    /**
     * The two tags let the shared success and failure callbacks tell a first-page load apart from
     * a load-more.
     */
    private final static String TAG_GET_ZXSONGS = "TAG_GET_ZXSONGS";
    private final static String TAG_GET_ZXSONGS_MORE = "TAG_GET_ZXSONGS_MORE";

    private EditText editSearch;
    private BPRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DoWorkChooseCourseAdapter adapter;

    private int pageSize = 20;
    /**
     * Index of the last page requested. refresh resets it to 1 and loadMore advances it by one.
     */
    private int pageNum = 1;
    private String searchContent;
    /**
     * Current selection, matched to list items by id. It starts as the list from the incoming
     * intent, or as an empty list if that extra is absent.
     */
    private List<RecommendViewBean.RecommendBean> choosedList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_dowork_choosecourse);
        ButterKnife.bind(this);
        setTransparent(false);
        initIntent();
        initView();
        initTitle();
        initListener();
        // Runs last because refresh reads editSearch and refreshLayout, which initView sets up.
        refresh();
    }

    private void initTitle() {
        titleStyle()
                .defaultStyle()
                .title("选择功课")
                .topIvVisiable(View.VISIBLE)
                .background(R.color.base_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing here sets no result, so the caller gets RESULT_CANCELED and
                        // keeps its old selection.
                        finish();
                    }
                })
                .rightTvText("确定")
                .rightTvTextColor(getResources().getColor(R.color.common_c333333))
                .rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends back the selection as it stands, under the same "data" key that
                        // initIntent reads.
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) choosedList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("data") != null) {
                choosedList = (List<RecommendViewBean.RecommendBean>) intent.getSerializableExtra("data");
            } else {
                choosedList = new ArrayList<>();
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        editSearch = findViewById(R.id.edit_search);
        refreshLayout = (BPRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recy_list);
        refreshLayout.init();
        editSearch.addTextChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoWorkChooseCourseAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChooseListener(this);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public DoWorkChooseCourseActivityPresenter bindPresent() {
        return new DoWorkChooseCourseActivityPresenter(this);
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        super.onRequestFail(tag, errorMsg);
        // Both tags stop the refresh indicator. Only a load-more failure also stops the load-more
        // indicator.
        refreshLayout.finishRefresh();
        if (TAG_GET_ZXSONGS_MORE.equals(tag)) {
            refreshLayout.finishLoadmore();
            // Rolls back the increment made in loadMore so the same page is asked for again. For
            // example, with pages 1 and 2 shown, loadMore requests page 3; if that fails pageNum
            // returns to 2, and the next load-more asks for 3 again.
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String errorMsg) {
        // Network errors take the same path as request failures, including the page rollback.
        onRequestFail(tag, errorMsg);
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        switch (tag) {
            // First page replaces the list. If the response is null, the adapter keeps its
            // previous rows and only the refresh indicator stops; a response with no data clears
            // them.
            case TAG_GET_ZXSONGS:
                refreshLayout.finishRefresh();
                if (obj != null) {
                    RecommendViewBean response = (RecommendViewBean) obj;
                    if (!CollectionsTool.isEmpty(response.data)) {
                        List<RecommendViewBean.RecommendBean> beans = response.data;
                        // Fresh beans from the server carry no selection state, so each one whose
                        // id is already in choosedList is flagged before display. This costs
                        // selection size times page size comparisons.
                        if (!CollectionsTool.isEmpty(choosedList)) {
                            Logger.e("ischoosed==11111111111111");
                            for (int i = 0; i < choosedList.size(); i++) {
                                Logger.e("ischoosed==" + i);
                                RecommendViewBean.RecommendBean bean = choosedList.get(i);
                                for (int j = 0; j < beans.size(); j++) {
                                    if (bean.id == beans.get(j).id) {
                                        beans.get(j).isChoosed = true;
                                    }
                                }
                            }
                        }
                        adapter.setList(response.data);
                        // Set again after each setList, which keeps the adapter's callback
                        // pointing at this activity.
                        adapter.setOnItemChooseListener(this);
                    } else {
                        adapter.setList(new ArrayList<RecommendViewBean.RecommendBean>());
                    }
                }
                break;
            case TAG_GET_ZXSONGS_MORE:
                refreshLayout.finishLoadmore();
                if (obj != null) {
                    RecommendViewBean response = (RecommendViewBean) obj;
                    if (!CollectionsTool.isEmpty(response.data)) {
                        List<RecommendViewBean.RecommendBean> beans = response.data;
                        if (!CollectionsTool.isEmpty(choosedList)) {
                            for (int i = 0; i < choosedList.size(); i++) {
                                RecommendViewBean.RecommendBean bean = choosedList.get(i);
                                for (int j = 0; j < beans.size(); j++) {
                                    if (bean.id == beans.get(j).id) {
                                        beans.get(j).isChoosed = true;
                                    }
                                }
                            }
                        }
                        // Appends the page below the rows already shown.
                        adapter.addData(response.data);
                        adapter.setOnItemChooseListener(this);
                    } else {
                        // An empty page blocks further load-more until refresh calls
                        // resetNoMoreData. pageNum stays at the page that came back empty.
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, including each typed character, restarts from page 1 with the trimmed text.
        refresh();
    }

    private void refresh() {
        // Clears a no-more-data state left by an earlier search so that load-more works again for
        // the new query.
        refreshLayout.resetNoMoreData();
        pageNum = 1;
        searchContent = editSearch.getText().toString().trim();
        mPresent.getZxSongs(TAG_GET_ZXSONGS, pageNum, pageSize, searchContent);
    }

    private void loadMore() {
        // Advanced before the request goes out. onRequestFail undoes this step when the load-more
        // tag fails.
        pageNum++;
        searchContent = editSearch.getText().toString().trim();
        mPresent.getZxSongs(TAG_GET_ZXSONGS_MORE, pageNum, pageSize, searchContent);
    }

    @Override
    public void onItemChoose(int position, boolean isChoosed) {
        if (adapter != null) {
            RecommendViewBean.RecommendBean bean = adapter.getData().get(position);
            if (isChoosed) {
                boolean isExistence = false;
                if (!CollectionsTool.isEmpty(choosedList)) {
                    // Scans from the end and stops at the first match. This only decides whether
                    // the id is already present.
                    for (int i = choosedList.size() - 1; i >= 0; i--) {
                        if (bean.id == choosedList.get(i).id) {
                            isExistence = true;
                            break;
                        }
                    }
                }
                if (!isExistence) {
                    // Stores the adapter's bean object itself, so the returned list holds the same
                    // instances the list displays.
                    choosedList.add(bean);
                }
            } else {
                boolean isExistence = false;
                int pos = -1;
                if (!CollectionsTool.isEmpty(choosedList)) {
                    for (int i = choosedList.size() - 1; i >= 0; i--) {
                        if (bean.id == choosedList.get(i).id) {
                            isExistence = true;
                            pos = i;
                            break;
                        }
                    }
                }
                if (isExistence && pos != -1) {
                    // Removes by index, not by object, so the removal still works when the stored
                    // bean came from the intent and is a different instance with the same id.
                    choosedList.remove(pos);
                }
            }
        }
    }
}
