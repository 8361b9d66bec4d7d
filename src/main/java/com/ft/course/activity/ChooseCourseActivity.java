/*
 * Lists system course entries in pages of 50, filtered by the search text, and lets the user add
 * an entry with its add button. Refresh and search both reset page to 1 and reload under the
 * refresh tag. Load-more increments page and appends the results. onRequestSuccess dispatches
 * replies by tag, and the fields page, fuzzy and list are shared by every request and reply. Any
 * back press returns RESULT_OK, and the title bar also opens AddWorkActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseChooseAdapter;
import com.ft.course.bean.GongKeBean;
import com.ft.course.bean.GongKeListBean;
import com.ft.course.presenter.ChooseCoursePresenter;
import com.ft.course.utils.CourseActivityNavigator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseActivity extends BaseSLActivity<ChooseCoursePresenter> implements OnRefreshLoadmoreListener {

    /**
     * The refresh tag replaces the list, the more tag appends to it, and the add tag flags the
     * tapped entry as added.
     */
    private static final String TAG_GETSYSWORKLIST_REFRESH = "TAG_GETSYSWORKLIST_REFRESH";
    private static final String TAG_GETSYSWORKLIST_MORE = "TAG_GETSYSWORKLIST_MORE";
    private static final String TAG_ADDSYSWORK = "TAG_ADDSYSWORK";
    private RecyclerView recy_list;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    CourseChooseAdapter courseChooseAdapter;
    private List<GongKeBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Sent with every query; page counts from 1.
     */
    private int pageSize = 50;
    @BindView(R2.id.edit_search)
    EditText editSearch;
    /**
     * selectBean remembers which entry the last add request was for, so its reply can flag it.
     */
    int selectItem = -1;
    private GongKeBean selectBean;
    /**
     * The trimmed search text, empty for no filter; every page request sends it.
     */
    private String fuzzy="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_choose);
        CourseActivityNavigator.navigator().addActivity(this);
        ButterKnife.bind(this);
        setTransparent(false);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("选择功课")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon goes through onBackPressed, so it also returns RESULT_OK.
                        onBackPressed();
                    }
                }).rightIvTv(R.drawable.course_xiuliang_edit,"自建功课")
                .rightIvTvTextColor(getResources().getColor(R.color.common_c333333))
                .rightIvTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChooseCourseActivity.this, AddWorkActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Starts the list over with page 1 and the current search text; the reply comes back under the
     * refresh tag.
     */
    private void initData() {
        page = 1;
        mPresent.queryPageSysWork(TAG_GETSYSWORKLIST_REFRESH, page, pageSize,fuzzy);
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        courseChooseAdapter = new CourseChooseAdapter(this, R.layout.course_items_choose_gongke);
        recy_list.setAdapter(courseChooseAdapter);
        // The adapter starts on the same empty list object that later replies mutate or replace.
        courseChooseAdapter.setNewData(list);
        refreshlayout.init();
        // Load-more is enabled here and re-enabled by resetNoMoreData after each refresh reply.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        courseChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                    // Taps on entries already flagged hasAdd send nothing.
                    if (!courseChooseAdapter.getData().get(position).hasAdd) {
                        selectItem = position;
                        selectBean = courseChooseAdapter.getData().get(position);
                        // The request carries the id of the entry's news object.
                        mPresent.addSysWork(TAG_ADDSYSWORK, courseChooseAdapter.getData().get(position).getNews().getId());
                    }
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries from page 1, so typing a word sends one request per
                // change.
                fuzzy= editSearch.getText().toString().trim();
                initData();
            }
        });
    }

    @Override
    public ChooseCoursePresenter bindPresent() {
        return new ChooseCoursePresenter(this);
    }

    @Override
    public void onRequestFail(String tag, String errorMsg) {
        super.onRequestFail(tag, errorMsg);
        // The refresh spinner is always stopped. A failed load-more also steps page back:
        // load-more raises page 2 to 3, the failure sets it back to 2, and the next attempt asks
        // for page 3 again.
        refreshlayout.finishRefresh();
        if (TAG_GETSYSWORKLIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_GETSYSWORKLIST_REFRESH.equals(tag)){
            refreshlayout.finishRefresh();
            // Clears an earlier no-more-data state so paging works again for the new results.
            refreshlayout.resetNoMoreData();
            if (data!=null){
                list.clear();
                GongKeListBean gongKeListBean= (GongKeListBean) data;
                if (gongKeListBean!=null&&gongKeListBean.getData()!=null){
                    // list now points at the reply's list, and later load-more pages are appended
                    // to it.
                    list=gongKeListBean.getData();
                    courseChooseAdapter.setNewData(list);
                    courseChooseAdapter.notifyDataSetChanged();

                }
            }
        }else if (TAG_GETSYSWORKLIST_MORE.equals(tag)){
            refreshlayout.finishLoadmore();
            GongKeListBean gongKeListBean= (GongKeListBean) data;
            if (gongKeListBean!=null&&gongKeListBean.getData()!=null){
                // An empty page ends paging; a non-empty one is appended and the adapter redrawn.
                if (gongKeListBean.getData().size()>0){
                    list.addAll(gongKeListBean.getData());
                    courseChooseAdapter.setNewData(list);
                    courseChooseAdapter.notifyDataSetChanged();
                }else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        }else if (TAG_ADDSYSWORK.equals(tag)){
            if (data!=null){
                if (selectBean != null) {
                    // The reply only has to be non-null; the remembered entry is flagged and the
                    // list redrawn.
                    selectBean.hasAdd=true;
                }
                courseChooseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onBackPressed() {
        // Every back press, including the title-bar icon, finishes with RESULT_OK and an empty
        // intent.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request and rolled back in onRequestFail if the request fails.
        page++;
        mPresent.queryPageSysWork(TAG_GETSYSWORKLIST_MORE, page, pageSize,fuzzy);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the same request as initData.
        page = 1;
        mPresent.queryPageSysWork(TAG_GETSYSWORKLIST_REFRESH, page, pageSize,fuzzy);
    }
}
