/*
 * Shows a live-course screen in three sections: lessons live now, upcoming trailers, and a paged
 * history grid. A presenter fills these sections, and a pull-to-refresh layout is kept in step
 * with them. Creation and each refresh send two requests, one for the live-and-trailer data and
 * one for the first history page. Results come back through onRequestSuccess, keyed by a tag
 * string. Load-more asks for the next history page and appends it, and the page counter and the
 * list of pinned history ids are shared between first-page and later requests. Each section's
 * adapter, layout manager and spacing are created once, on its first non-empty result, and reused
 * afterwards.
 */
package com.ft.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.LiveData;
import com.ft.common.bean.NcCurriculum;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseLiveAdapter;
import com.ft.course.adapter.CourseLiveHistroyAdapter;
import com.ft.course.adapter.CourseLivePrepareAdapter;
import com.ft.course.presenter.LiveListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoListActivity extends BaseSLActivity<LiveListPresenter> implements OnRefreshLoadmoreListener {

    /**
     * Request tags: the presenter hands one back with each result so onRequestSuccess can tell the
     * live list, the first history page and later history pages apart.
     */
    private static final String TAG_GET_LIVE_LIST = "TAG_GET_LIVE_LIST";
    private static final String TAG_GET_LIVE_LIST_HISTROY = "TAG_GET_LIVE_LIST_HISTROY";
    private static final String TAG_GET_LIVE_LIST_HISTROY_MORE = "TAG_GET_LIVE_LIST_HISTROY_MORE";


    @BindView(R2.id.recy_liveing)
    RecyclerView recyLiveing;
    @BindView(R2.id.recy_prepare)
    RecyclerView recyPrepare;
    @BindView(R2.id.lin_prepare)
    LinearLayout linPrepare;
    @BindView(R2.id.recy_histroy)
    RecyclerView recyHistroy;
    @BindView(R2.id.lin_histroy)
    LinearLayout linHistroy;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Each adapter is created lazily by its fix method on the first non-empty result and stays
     * null until then.
     */
    CourseLiveAdapter courseLiveAdapter;
    CourseLivePrepareAdapter courseLivePrepareAdapter;
    CourseLiveHistroyAdapter courseLiveHistroyAdapter;

    /**
     * Ids of pinned (isTop) history items from each first-page result. The list is sent with every
     * history request and is cleared on refresh.
     */
    List<Long> idList = new ArrayList<>();
    /**
     * page is 1-based and holds the history page most recently requested; pageSize is sent as the
     * page length with every history request.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_zhi_bo_list);
        // Binding has to happen before initView and the fix methods touch the bound view fields.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("在线观看")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
        initData();
    }

    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Starts both requests together; the history request sends the current page, page size and
     * pinned ids, so callers reset page and idList first when they want the first page again.
     */
    private void initData() {
        mPresent.getLiveList(TAG_GET_LIVE_LIST);
        mPresent.getLiveListHistroy(TAG_GET_LIVE_LIST_HISTROY, pageSize, page, idList);
    }

    @Override
    public LiveListPresenter bindPresent() {
        return new LiveListPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Tags are compared with ==, so a branch matches only when the presenter passes back the
        // same constant String object it was given. Both the live request and the first history
        // request call finishRefresh.
        if (tag == TAG_GET_LIVE_LIST) {
            refreshlayout.finishRefresh();
            LiveData liveData;
            // With null data the live and trailer sections keep whatever they last showed.
            if (data != null) {
                liveData = (LiveData) data;
                fixLivingData(liveData);
                fixPrepareData(liveData);
            }
        } else if (tag == TAG_GET_LIVE_LIST_HISTROY) {
            // First history page: replaces the grid contents and records its pinned ids.
            fixHistroyData((CommonResult) data);
            refreshlayout.finishRefresh();
        } else if (tag == TAG_GET_LIVE_LIST_HISTROY_MORE) {
            refreshlayout.finishLoadmore();
            CommonResult commonResult = (CommonResult) data;
            List<AndroidNews> liveHistroy = commonResult.getData();
            // An empty page marks the end, so the layout stops offering load-more until onRefresh
            // calls resetNoMoreData.
            if (CollectionsTool.isEmpty(liveHistroy)) {
                refreshlayout.finishLoadmoreWithNoMoreData();
            } else {
                // If the first history page was empty no adapter exists yet, so later pages are
                // dropped here.
                if (courseLiveHistroyAdapter != null) {
                    courseLiveHistroyAdapter.addData(liveHistroy);
                }
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter moves before the request, e.g. after the first page (1) the first load-more
        // asks for page 2.
        page++;
        mPresent.getLiveListHistroy(TAG_GET_LIVE_LIST_HISTROY_MORE, pageSize, page, idList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: page, the no-more-data flag and idList are reset before initData, because
        // initData sends page and idList with the history request, and an earlier empty load-more
        // would otherwise leave load-more disabled.
        page = 1;
        refreshlayout.resetNoMoreData();
        idList.clear();
        initData();
    }

    @Override
    public void onNetError(String responseCode, String errorMessage) {
        super.onNetError(responseCode, errorMessage);
        // The refresh state is ended here, and a failed load-more is ended and its page given back.
        refreshlayout.finishRefresh();
        // The response code is matched against the load-more tag to recognise a failed load-more,
        // whose page increment is undone below.
        if (TAG_GET_LIVE_LIST_HISTROY_MORE.equals(responseCode)) {
            page--;
            refreshlayout.finishLoadmore();
        }
    }

    /**
     * Shows the vertical list of lessons live now, or hides the list when it is empty or null.
     */
    private void fixLivingData(LiveData liveData) {
        List<NcCurriculum> livnigList = liveData.getLivings();
        if (!CollectionsTool.isEmpty(livnigList)) {
            recyLiveing.setVisibility(View.VISIBLE);
            if (courseLiveAdapter == null) {
                courseLiveAdapter = new CourseLiveAdapter(this);
                recyLiveing.setLayoutManager(new LinearLayoutManager(this));
                recyLiveing.setAdapter(courseLiveAdapter);
                // The decoration is added only inside the null check, so repeated refreshes do not
                // stack extra 18dp bottom gaps under each row.
                recyLiveing.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.bottom = ToolBox.dip2px(18.0f);
                    }
                });
            }
            courseLiveAdapter.setData(livnigList);
        } else {
            recyLiveing.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two-column trailer grid and shows or hides its whole container depending on
     * whether the trailer list is empty.
     */
    private void fixPrepareData(LiveData liveData) {
        List<NcCurriculum> prepareList = liveData.getTrailers();
        if (!CollectionsTool.isEmpty(prepareList)) {
            linPrepare.setVisibility(View.VISIBLE);
            if (courseLivePrepareAdapter == null) {
                courseLivePrepareAdapter = new CourseLivePrepareAdapter(this);
                recyPrepare.setLayoutManager(new GridLayoutManager(this, 2));
                recyPrepare.setAdapter(courseLivePrepareAdapter);
                recyPrepare.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        GridLayoutManager.LayoutParams ll = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                        Logger.e("lp====" + ll.getSpanSize() + "--" + ll.getSpanIndex());
                        // Items spanning both columns get no side or top inset. Single-span items
                        // get an 18dp bottom gap and split the gutter: the left column (span index
                        // 0) gets 18dp left and 9dp right, and the right column gets 9dp left and
                        // 18dp right. So if 18dp converts to 54px, the outer edges get 54px and
                        // the middle gap is 27+27=54px.
                        if (ll.getSpanSize() == 2) {
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.top = 0;
                        } else {
                            outRect.bottom = ToolBox.dip2px(18.0f);
                            if (ll.getSpanIndex() == 0) {
                                outRect.left = ToolBox.dip2px(18.0f);
                                outRect.right = ToolBox.dip2px(18.0f) / 2;
                            } else {
                                outRect.left = ToolBox.dip2px(18.0f) / 2;
                                outRect.right = ToolBox.dip2px(18.0f);
                            }
                        }
                    }
                });
            }
            courseLivePrepareAdapter.setData(prepareList);
        } else {
            linPrepare.setVisibility(View.GONE);
        }
    }


    /**
     * Handles only the first history page: ids of pinned items are collected into idList before
     * the grid is filled, so every later page request carries them.
     */
    private void fixHistroyData(CommonResult commonResult) {
        List<AndroidNews> histroyList = commonResult.getData();
        if (!CollectionsTool.isEmpty(histroyList)) {
            linHistroy.setVisibility(View.VISIBLE);
            for (AndroidNews androidNews : histroyList) {
                if (androidNews.isTop()) {
                    idList.add(androidNews.getId());
                }
            }
            if (courseLiveHistroyAdapter == null) {
                courseLiveHistroyAdapter = new CourseLiveHistroyAdapter(this);
                recyHistroy.setLayoutManager(new GridLayoutManager(this, 2));
                recyHistroy.setAdapter(courseLiveHistroyAdapter);
                recyHistroy.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        GridLayoutManager.LayoutParams ll = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Same spacing rule as the trailer grid: full-width items get no inset,
                        // and single-span items split an 18dp gutter between the two columns.
                        if (ll.getSpanSize() == 2) {
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.top = 0;
                        } else {
                            outRect.bottom = ToolBox.dip2px(18.0f);
                            if (ll.getSpanIndex() == 0) {
                                outRect.left = ToolBox.dip2px(18.0f);
                                outRect.right = ToolBox.dip2px(18.0f) / 2;
                            } else {
                                outRect.left = ToolBox.dip2px(18.0f) / 2;
                                outRect.right = ToolBox.dip2px(18.0f);
                            }
                        }
                    }
                });
            }
            courseLiveHistroyAdapter.setData(histroyList);
        } else {
            linHistroy.setVisibility(View.GONE);
        }
    }

}
