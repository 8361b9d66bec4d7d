/*
 * Shows a two-column, paged course list in one of two modes, fixed by the "isMineCollected" intent
 * extra: the user's subscriptions through getMyCourse, or a recommended series through
 * getRecommendCourse with the "seriesId" extra. Each request carries a tag string, and the
 * presenter callbacks switch on that tag to either replace the adapter's data (refresh) or append
 * to it (load more). The shared page counter moves forward in onLoadmore, is rolled back when a
 * load-more fails, and returns to 1 on refresh or on a "REFRESH_COURSE_MINE" bus event. The bus
 * subscription made in initView is released in onDestroy.
 */
package com.ft.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseMineCollectedItemAdapter2;
import com.ft.course.adapter.CourseSystemAdapter;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.course.bean.CourseSysBean;
import com.ft.course.bean.MyCourseBean;
import com.ft.course.presenter.TuiJianCourseSysPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 推荐课程详细集合
 */
public class TuiJianCourseSystemActivity extends BaseSLActivity<TuiJianCourseSysPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Each request sends one of these tags, and the callbacks get it back. The _MINE pair belongs
     * to subscription mode and the other pair to recommended mode, which lets failure handling
     * tell a load-more from a refresh.
     */
    private static final String TAG_REFRSH = "TAG_REFRSH";
    private static final String TAG_MORE = "TAG_MORE";
    private static final String TAG_MORE_MINE = "TAG_MORE_MINE";
    private static final String TAG_REFRSH_MINE = "TAG_REFRSH_MINE";
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    /**
     * initView creates only the adapter for the current mode, so the other one stays null. Each
     * tag's success branch uses only the adapter of its own mode.
     */
    CourseMineCollectedItemAdapter2 courseMineCollectedItemAdapter;
    CourseSystemAdapter courseTuiJianSencondAdapter;

    /**
     * These are read from the intent only in recommended mode; in subscription mode seriesId,
     * title and desc stay null.
     */
    private String seriesId;
    private String title;

    private String desc;
    private boolean isMineCollected;

    TitleHelper titleHelper;
    /**
     * One-based page number shared by both modes; every request also sends pageSize.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * These hold the most recent batch handed to the adapter.
     */
    List<CourseSubjectBean> moreList = new ArrayList<>();
    List<CourseSubjectBean> refreshList = new ArrayList<>();
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    private Observable<String> register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_tui_jian_course_system);
        // This must be read before initView and initData, because both branch on it to pick the
        // adapter and the request.
        isMineCollected = getIntent().getBooleanExtra("isMineCollected", false);
        ButterKnife.bind(this);
        titleHelper = titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setTransparent(false);
        if (isMineCollected) {
            titleHelper.title("我的订阅");
            tvDesc.setVisibility(View.GONE);
        } else {
            seriesId = getIntent().getStringExtra("seriesId");
            title = getIntent().getStringExtra("title");
            desc = getIntent().getStringExtra("desc");
            titleHelper.title(title);
            tvDesc.setText(desc);
        }
        // initView must run first: it creates the adapter that onRequestSuccess writes to, and
        // initData then requests page 1.
        initView();
        initData();
    }


    private void initData() {
        if (isMineCollected) {
            mPresent.getMyCourse(TAG_REFRSH_MINE, page, pageSize);
        } else {
            mPresent.getRecommendCourse(TAG_REFRSH, seriesId, page, pageSize);
        }
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        MobclickAgent.onEvent(this, "coursesystem_list");
        // Two spans per row. An item with span size 2 fills a whole row, and the decoration below
        // gives it no side or top offset.
        recyList.setLayoutManager(new GridLayoutManager(this, 2));
        if (isMineCollected) {
            courseMineCollectedItemAdapter = new CourseMineCollectedItemAdapter2(this);
            recyList.setAdapter(courseMineCollectedItemAdapter);
        } else {
            courseTuiJianSencondAdapter = new CourseSystemAdapter(this);
            recyList.setAdapter(courseTuiJianSencondAdapter);
        }
        ((DefaultItemAnimator) recyList.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyList.getItemAnimator()).setSupportsChangeAnimations(false);
        recyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                if (lp.getSpanSize() == 2) {//header
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                } else {
                    // Grid items get 19dp above, 17dp on their outer edge and half of that on the
                    // inner edge, so two neighbours together leave about one 17dp gap. For
                    // example, if 17dp converts to 51px, the left item gets left 51 and right 25,
                    // and the right item gets left 25 and right 51; integer division drops the
                    // remainder.
                    outRect.top = ToolBox.dip2px(19);
                    if (lp.getSpanIndex() == 0) {
                        outRect.left = ToolBox.dip2px(17);
                        outRect.right = ToolBox.dip2px(17) / 2;
                    } else {
                        outRect.left = ToolBox.dip2px(17) / 2;
                        outRect.right = ToolBox.dip2px(17);
                    }
                }
            }
        });
        recyList.getItemAnimator().setChangeDuration(0);
        recyList.setItemAnimator(null);
        recyList.setNestedScrollingEnabled(false);
        // This listens on the "REFRESHLIST" key until onDestroy unregisters the same observable.
        register = RxBus.get().register("REFRESHLIST");
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    // Only the "REFRESH_COURSE_MINE" message acts. It resets page to 1 in either
                    // mode but reloads only in subscription mode, replacing the list through
                    // TAG_REFRSH_MINE.
                    if (s.equals("REFRESH_COURSE_MINE")) {
                        Logger.e("走刷新了么");
                        page = 1;
                        if (isMineCollected) {
                            mPresent.getMyCourse(TAG_REFRSH_MINE, page, pageSize);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public TuiJianCourseSysPresenter bindPresent() {
        return new TuiJianCourseSysPresenter(this);
    }


    @Override
    public void onRequestFail(String tag, String error) {
        super.onRequestFail(tag, error);
        // Any failure stops the header spinner. A load-more failure also stops the footer and
        // takes back the step onLoadmore made, so the next pull asks for the same page: page 3
        // fails, page drops to 2, and the next load-more requests 3 again. The page > 1 guard
        // keeps it at least 1.
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(tag) || TAG_MORE_MINE.equals(tag)) {
            refreshlayout.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }

    }

    @Override
    public void onNetError(String tag, String error) {
        super.onNetError(tag, error);
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(tag) || TAG_MORE_MINE.equals(tag)) {
            refreshlayout.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_REFRSH:
                refreshlayout.finishRefresh();
                // A null or empty result keeps whatever the adapter already shows instead of
                // clearing it.
                if (data != null) {
                    CourseSysBean courseTuiJiabean = (CourseSysBean) data;
                    if (!CollectionsTool.isEmpty(courseTuiJiabean.data)) {
                        refreshList = courseTuiJiabean.data;
                        courseTuiJianSencondAdapter.setData(refreshList);
                    }

                }
                break;
            case TAG_REFRSH_MINE:
                refreshlayout.finishRefresh();
                MyCourseBean myCourseBean = (MyCourseBean) data;
                if (!CollectionsTool.isEmpty(myCourseBean.data)) {
                    courseMineCollectedItemAdapter.setData(myCourseBean.data);
                }
                break;
            case TAG_MORE_MINE:
                refreshlayout.finishLoadmore();
                MyCourseBean myCourseBeanMore = (MyCourseBean) data;
                // An empty batch marks the end of the list, which blocks further load-more until
                // onRefresh calls resetNoMoreData.
                moreList = myCourseBeanMore.data;
                if (!CollectionsTool.isEmpty(myCourseBeanMore.data)) {
                    courseMineCollectedItemAdapter.addData(myCourseBeanMore.data);
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case TAG_MORE:
                refreshlayout.finishLoadmore();
                // A null result only stops the footer; it does not mark the end of data.
                if (data != null) {
                    CourseSysBean courseTuiJiabeanMore = (CourseSysBean) data;
                    if (!CollectionsTool.isEmpty(courseTuiJiabeanMore.data)) {
                        moreList = courseTuiJiabeanMore.data;
                        courseTuiJianSencondAdapter.addData(moreList);
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }

                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page advances before the response arrives and stays advanced unless the request fails,
        // until the next refresh resets it.
        page++;
        if (isMineCollected) {
            mPresent.getMyCourse(TAG_MORE_MINE, page, pageSize);
        } else {
            mPresent.getRecommendCourse(TAG_MORE, seriesId, page, pageSize);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This clears the end-of-data mark set by finishLoadmoreWithNoMoreData, so load-more works
        // again once the list restarts at page 1.
        refreshlayout.resetNoMoreData();
        page = 1;
        if (isMineCollected) {
            mPresent.getMyCourse(TAG_REFRSH_MINE, page, pageSize);
        } else {
            mPresent.getRecommendCourse(TAG_REFRSH, seriesId, page, pageSize);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (register != null) {
            // The subscription is released under the same key it was registered with.
            RxBus.get().unregister("REFRESHLIST", register);
        }
    }
}
