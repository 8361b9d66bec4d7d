/*
 * Shows course series in two parts: a horizontal strip of recently updated courses and a vertical,
 * paged list of recommended courses with pull-to-refresh and load-more. Above them is a
 * continue-learning bar read from shared preferences. Both lists are requested through the
 * presenter, and each response comes back to onRequestSuccess under its own tag. The field page
 * tracks the last loaded page of the recommended list. A message on the REFRESHLIST_RECOMMEND bus
 * reloads the first page, and a refresh reloads both lists, notifies live-state listeners and
 * reads the last course again.
 */
package com.ft.course.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CourseRecommendListRecentUpdateActivity;
import com.ft.course.adapter.CourseSeriesAdapter;
import com.ft.course.adapter.CourseSeriesItemRecentUpdateAdapter;
import com.ft.course.bean.CourseBean;
import com.ft.course.bean.CourseListBean;
import com.ft.course.presenter.CourseFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CourseSeriesFragment extends BaseLazyFragment<CourseFragmentPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R2.id.reLast)
    RelativeLayout reLast;
    @BindView(R2.id.tv_last)
    TextView tvLast;
    @BindView(R2.id.iv_dismiss)
    ImageView tvDismiss;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.recylerview_recent_update)
    RecyclerView recylerviewRecentUpdate;
    @BindView(R2.id.re_recent_update)
    RelativeLayout re_recent_update;
    /**
     * Created once in initView and kept for the fragment's lifetime; a first-page response
     * replaces its data and load-more extends it.
     */
    private CourseSeriesAdapter courseSeriesAdapter;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    private static final String TAG_GET_COURSE_BY_CODE = "TAG_GET_COURSE_BY_CODE";
    private static final String TAG_GET_COURSE_BY_CODE_MORE = "TAG_GET_COURSE_BY_CODE_MORE";
    private static final String TAG_GET_CURRICULUM_RECENTUPDATE = "TAG_GET_CURRICULUM_RECENTUPDATE";
    /**
     * One-based page of the recommended list; onLoadmore increments it before sending, and a
     * failed or null load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    private Observable<String> register;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_series;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    /**
     * The lazy first load asks for six recently updated items from page 1 and for the current page
     * of recommended courses; the two responses are handled independently.
     */
    @Override
    public void fetchData() {
        //最近更新
        mPresent.queryCurricRecentUpdate(TAG_GET_CURRICULUM_RECENTUPDATE, 6, 1);
        //推荐课程
        mPresent.getRecommendCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
    }


    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // The recommended list gets its adapter empty here, so later responses only replace or
        // extend its data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(layoutManager);
        courseSeriesAdapter = new CourseSeriesAdapter(mContext);
        recyList.setAdapter(courseSeriesAdapter);
        // Only the message REFRESH_COURSE_RECOMMEND acts: it restarts the recommended list at page
        // 1 and clears no-more-data. Other messages are ignored, and errors are only printed.
        // onDestroy releases the subscription.
        register = RxBus.get().register("REFRESHLIST_RECOMMEND");
        register.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            if (s.equals("REFRESH_COURSE_RECOMMEND")) {
                                page = 1;
                                refreshlayout.resetNoMoreData();
                                mPresent.getRecommendCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Opens the full list of recent updates; the link is shown only when the strip was cut
        // short.
        tvWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseRecommendListRecentUpdateActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Hides the bar and clears the stored course through ToolBox.
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLast.setVisibility(View.GONE);
                clearLastCourse();
            }
        });
    }

    @Override
    public CourseFragmentPresenter bindPresent() {
        return new CourseFragmentPresenter(this);
    }

    private void clearLastCourse(){
        ToolBox.clearCourseContinueStudy();
    }

    /**
     * Shows the bar only when both the last course id and the name are stored and the id is not
     * the literal string "null". A click opens the course detail route with the id and the name as
     * extras and hides the bar. The listener is set again on each call that shows the bar, so it
     * uses the latest stored values.
     */
    private void queryLastCourse() {
        String id = SharedPreferenceUtil.getString("LAST_COURSE_ID");
        final String name = SharedPreferenceUtil.getString("LAST_COURSE_NAME");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            reLast.setVisibility(View.GONE);
        } else {
            if(id.equals("null")){
                reLast.setVisibility(View.GONE);
                return;
            }
            Logger.e("课程取" + id + name);
            reLast.setVisibility(View.VISIBLE);
            tvLast.setText("继续学 " + name);
            reLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/course/cursysdetail")
                            .withString("isform", "banner")
                            .withString("newsId", id)
                            .withString("title", name)
                            .navigation();
                    reLast.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        queryLastCourse();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_CURRICULUM_RECENTUPDATE:
                // This response also ends the refresh spinner and re-enables load-more, because
                // refresh sends it alongside the recommended request.
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
                CourseListBean listBean = ((CourseListBean) data);
                List<CourseBean> listRecent = listBean.data;
                if (CollectionsTool.isEmpty(listRecent)) {
                    recylerviewRecentUpdate.setVisibility(View.GONE);
                    return;
                }
                recylerviewRecentUpdate.setVisibility(View.VISIBLE);
                // A new adapter and horizontal layout manager are built for every response.
                CourseSeriesItemRecentUpdateAdapter updateAdapter = new CourseSeriesItemRecentUpdateAdapter(mContext);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recylerviewRecentUpdate.setLayoutManager(layoutManager);
                boolean showMore = false;
                // More than five results are cut to the first four, a marker bean of type -1 is
                // appended and the "whole" link is shown. For example, six results become four
                // courses plus the marker, while exactly five are shown as they are with the link
                // hidden.
                if (listRecent.size() > 5) {
                    listRecent = listRecent.subList(0, 4);
                    showMore = true;
                }
                if (showMore) {
                    CourseBean bean = new CourseBean();
                    bean.setType(-1);
                    listRecent.add(bean);
                    tvWhole.setVisibility(View.VISIBLE);
                } else {
                    tvWhole.setVisibility(View.GONE);
                }
                updateAdapter.setData(listRecent);
                recylerviewRecentUpdate.setAdapter(updateAdapter);
                break;
            case TAG_GET_COURSE_BY_CODE:
                // A null or empty first page leaves the adapter showing what it already had.
                refreshlayout.finishRefresh();
                CourseListBean listBeanReco = ((CourseListBean) data);
                if (null == listBeanReco) {
                    return;
                }
                List<CourseBean> list = listBeanReco.data;
                if (CollectionsTool.isEmpty(list)) {
                    return;
                }
                courseSeriesAdapter.setData(list);
                courseSeriesAdapter.notifyDataSetChanged();
                break;
            case TAG_GET_COURSE_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                // A null result stops the load-more indicator and steps page back.
                if (null == data) {
                    page--;
                    return;
                }
                CourseListBean listBeanMore = ((CourseListBean) data);
                // New items are added to the list the adapter returns and passed back through
                // setData; an empty page marks the end so further swipes stop.
                List<CourseBean> listAll = courseSeriesAdapter.getData();
                List<CourseBean> listMore = listBeanMore.data;
                if (CollectionsTool.isEmpty(listMore)) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    listAll.addAll(listMore);
                    courseSeriesAdapter.setData(listAll);
                }
                break;
        }

    }

    @Override
    public void onRequestFail(String tag, String message) {
        // Only the recommended-list tags are handled here: a failed load-more ends its indicator
        // and reverts the page increment, and a failed first page ends the refresh spinner.
        switch (tag) {
            case TAG_GET_COURSE_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                page--;
                break;
            case TAG_GET_COURSE_BY_CODE:
                refreshlayout.finishRefresh();
                break;

        }
    }

    @Override
    public void onNetError(String tag, String message) {
        onRequestFail(tag, message);
    }

    /**
     * Results are accepted only while a context is held, the host activity is not finishing and
     * the fragment is attached.
     */
    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * The page is incremented before the request; a failed or null response reverts it.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        mPresent.getRecommendCourse(TAG_GET_COURSE_BY_CODE_MORE, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears no-more-data so that load-more works again after page 1 reloads.
        refreshlayout.resetNoMoreData();
        mPresent.getRecommendCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
        mPresent.queryCurricRecentUpdate(TAG_GET_CURRICULUM_RECENTUPDATE, 6, 1);
        RxBus.get().post("REFRESH_LIVE_STATE_COURSE", "refreshlive");
        queryLastCourse();
    }

    @Override
    public void onDestroy() {
        // Releases the bus listener set up in initView before the parent teardown.
        if (register != null)
            RxBus.get().unregister("REFRESHLIST_RECOMMEND", register);
        super.onDestroy();
    }
}
