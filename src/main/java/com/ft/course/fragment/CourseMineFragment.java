/*
 * Shows the signed-in user's courses in a two-column paged grid, plus up to two study records
 * stored on the device, with pull-to-refresh and load-more. fetchData resets paging and asks the
 * presenter for page 1. If the user is not logged in, it first opens the login screen and loads in
 * the result callback. Presenter results come back through onRequestSuccess and onRequestFail,
 * keyed by tag: a first-page tag replaces the grid and a "more" tag appends to it. The shared page
 * counter rises before each load-more and falls back on failure. Study records are reloaded from
 * the local database on fetch and on every resume, and a bus subscription made in initView and
 * removed in onDestroy reloads page 1.
 */
package com.ft.course.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CourseStudyRecordsActivity;
import com.ft.course.adapter.CourseMineCollectedItemAdapter;
import com.ft.course.adapter.CourseMineStudyRecordsAdapter;
import com.ft.course.bean.MyCourseBean;
import com.ft.course.presenter.MyCourseFragmentPresenter;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.StudyRecordEntry;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述: 我的学习Fragment
 */
public class CourseMineFragment extends BaseLazyFragment<MyCourseFragmentPresenter>
        implements OnRefreshLoadmoreListener {

    /**
     * Tags route presenter responses: the first marks a first-page response that replaces the
     * grid, the second a load-more response that appends to it.
     */
    private static final String TAG_GET_COURSE_BY_CODE = "TAG_GET_COURSE_BY_CODE";
    private static final String TAG_GET_COURSE_BY_CODE_MORE = "TAG_GET_COURSE_BY_CODE_MORE";
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.recylerview)
    RecyclerView recylerview;
    @BindView(R2.id.re_whole)
    RelativeLayout reWhole;
    @BindView(R2.id.re_studyrecord)
    RelativeLayout reStudyRecord;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Created on the first non-empty first-page response and reused afterwards, so the item
     * decoration is added only once.
     */
    CourseMineCollectedItemAdapter adapter;
    /**
     * Holds the most recent response of either tag.
     */
    MyCourseBean bean;
    /**
     * One-based page number. Example: after pages 1 and 2 are loaded, load-more requests page 3;
     * if that fails, page returns to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    private int pageSize = 6;
    /**
     * Kept so onDestroy can unregister this exact stream from the "REFRESHLIST" key.
     */
    private Observable<String> register;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_mine;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // Resetting the no-more-data state lets the footer load again after an earlier page came
        // back empty.
        page = 1;
        refreshlayout.resetNoMoreData();
        if (isLogIn()) {
            mPresent.getMyCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
            initStudyRecords();
        } else {
            // The callback repeats the logged-in branch, so loading happens only after the login
            // screen returns.
            SchemaUtil.jumpWithResult(mContext, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                @Override
                public void activityResult(Intent data) {
                    mPresent.getMyCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
                    initStudyRecords();
                }
            });
        }
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // This link is visible only when there are more than two study records.
        tvWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseStudyRecordsActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Only the "REFRESH_COURSE_MINE" message acts. It reloads page 1 of courses but not the
        // study records, and any other message on this key is ignored.
        register = RxBus.get().register("REFRESHLIST");
        register.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            if (s.equals("REFRESH_COURSE_MINE")) {
                                page = 1;
                                mPresent.getMyCourse(TAG_GET_COURSE_BY_CODE, page, pageSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Sends an analytics page event each time the view is initialized.
        MobclickAgent.onEvent(getContext(), "page_wodexuexi");
    }

    @Override
    public MyCourseFragmentPresenter bindPresent() {
        return new MyCourseFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Tags not listed here are ignored.
        switch (tag) {
            case TAG_GET_COURSE_BY_CODE:
                if (data != null) {
                    bean = (MyCourseBean) data;
                    // A null or empty list hides the whole course section instead of showing an
                    // empty grid.
                    if (!CollectionsTool.isEmpty(bean.data)) {
                        reWhole.setVisibility(View.VISIBLE);
                        recylerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        if (adapter == null) {
                            adapter = new CourseMineCollectedItemAdapter(mContext);
                            recylerview.setAdapter(adapter);
                            // Items spanning both columns get no side or top margin. Single-column
                            // items get a 19dp bottom margin, the full 17dp on their outer edge
                            // and half of it on the inner edge. Example: if 17dp is 51px, the left
                            // item gets 51 left and 25 right (integer division), so the gap
                            // between columns is 50px.
                            recylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                                    Logger.e("lp====" + lp.getSpanSize() + "--" + lp.getSpanIndex());
                                    if (lp.getSpanSize() == 2) {
                                        outRect.left = 0;
                                        outRect.right = 0;
                                        outRect.top = 0;
                                    } else {
                                        outRect.bottom = ToolBox.dip2px(19.0F);
                                        if (lp.getSpanIndex() == 0) {
                                            outRect.left = ToolBox.dip2px(17.0F);
                                            outRect.right = (ToolBox.dip2px(17.0F)) / 2;
                                        } else {
                                            outRect.left = (ToolBox.dip2px(17.0F)) / 2;
                                            outRect.right = ToolBox.dip2px(17.0F);
                                        }
                                    }
                                }
                            });
                            // With no animator, setData and addData redraw without change
                            // animations.
                            recylerview.setItemAnimator(null);
                        }
                        // Replaces the adapter contents with the first page.
                        adapter.setData(bean.data);
                    } else {
                        reWhole.setVisibility(View.GONE);
                    }
                }
                break;
            case TAG_GET_COURSE_BY_CODE_MORE:
                // The load-more indicator is stopped before the data is checked, so it also stops
                // on a null response.
                refreshlayout.finishLoadmore();
                if (data != null) {
                    bean = (MyCourseBean) data;
                    if (!CollectionsTool.isEmpty(bean.data)) {
                        adapter.addData(bean.data);
                    } else {
                        // An empty page ends paging; load-more stays off until fetchData calls
                        // resetNoMoreData.
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
        }
    }

    private void initStudyRecords() {
        // Ends the refresh indicator here, because fetchData calls this right after sending the
        // first-page request.
        refreshlayout.finishRefresh();
        // Records are read from the local playback-time database, not from the network.
        final List<StudyRecordEntry> data = PlayTimeDbManager.getImpl().queryAllStudyRecords();
        Logger.e("course===" + data.size());
        if (CollectionsTool.isEmpty(data)) {
            reStudyRecord.setVisibility(View.GONE);
        } else {
            List<StudyRecordEntry> dis = new ArrayList<>();
            //2项
            if (data.size() > 2) {
                dis.add(data.get(0));
                dis.add(data.get(1));
                tvWhole.setVisibility(View.VISIBLE);
            } else {
                //全部
                tvWhole.setVisibility(View.GONE);
                dis = data;
            }
            reStudyRecord.setVisibility(View.VISIBLE);
            Logger.e("course===111111111111");
            for (StudyRecordEntry studyRecordEntry : data) {
                Logger.e(studyRecordEntry.toString());
            }
            // A new adapter and layout manager are created on every call, including every resume
            // while logged in.
            CourseMineStudyRecordsAdapter courseMineStudyRecordsAdapter = new CourseMineStudyRecordsAdapter(mContext);
            recyList.setLayoutManager(new LinearLayoutManager(mContext));
            recyList.setAdapter(courseMineStudyRecordsAdapter);
            //数据
            courseMineStudyRecordsAdapter.setData(dis);
            //点击事件
            courseMineStudyRecordsAdapter.setCourseMineStudyRecordsOnClickListener(new CourseMineStudyRecordsAdapter.CourseMineStudyRecordsOnClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the full list, but the shown rows are its first
                    // entries, so it points to the same record. Opens the course detail page with
                    // that course id and title.
                    ARouter.getInstance().build("/course/cursysdetail")
                            .withString("isform", "banner")
                            .withString("newsId", data.get(position).courseId)
                            .withString("title", data.get(position).newsTitle)
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        // Network errors are handled the same way as request failures.
        onRequestFail(tag, message);
    }

    @Override
    public void onRequestFail(String tag, String message) {
        switch (tag) {
            // A first-page failure ends the refresh indicator. A load-more failure ends the
            // load-more indicator and steps the page back so the same page is requested again.
            case TAG_GET_COURSE_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_COURSE_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                page--;
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment is attached, has a context and its activity is not
        // finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onDestroy() {
        // Null if initView never ran. Unregistering before super keeps the bus from delivering to
        // a destroyed fragment.
        if (register != null) {
            RxBus.get().unregister("REFRESHLIST", register);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends any refresh indicator left running. If logged in, it reloads study records so
        // playback done elsewhere shows on return.
        refreshlayout.finishRefresh();
        if (isLogIn()) {
            initStudyRecords();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fetchData();
        // Besides reloading this screen, it posts a bus event asking listeners on that key to
        // refresh live state.
        RxBus.get().post("REFRESH_LIVE_STATE_COURSE", "refreshlive");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page advances before the request; onRequestFail steps it back if the request fails.
        page++;
        mPresent.getMyCourse(TAG_GET_COURSE_BY_CODE_MORE, page, pageSize);
    }
}
