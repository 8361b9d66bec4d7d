/*
 * Shows a two-pane catalog browser. fetchData asks the presenter for the top-level catalogs, and
 * onRequestSuccess turns each NcCatalogInfo into its NcCatalog, copying the child list onto it. It
 * then fills the left list and selects the first entry, which requests the child catalogs for the
 * right list. A click on a left item or a pull-to-refresh repeats that child request with
 * currentParentId, the one piece of state shared across callbacks. Responses are routed by the two
 * tag strings, and failures only end a running refresh.
 */
package com.ft.course.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.adapter.CourseSeriesLeftAdapter;
import com.ft.course.adapter.CourseSeriesRightAdapter;
import com.ft.course.bean.NcCatalog;
import com.ft.course.bean.NcCatalogInfo;
import com.ft.course.presenter.CourseFragmentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 新课程系列页
 */
public class CourseSeriesFragmentNew extends BaseLazyFragment<CourseFragmentPresenter> {


    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private static final String TAG_GET_FIRSTCURRI_CATALOGLIST = "TAG_GET_FIRSTCURRI_CATALOGLIST";
    private static final String TAG_GET_CHILD_CATALOGLIST = "TAG_GET_CHILD_CATALOGLIST";
    /**
     * Id of the selected left catalog, kept as a string; it is set on the first load and on each
     * left click, and read by pull-to-refresh. It stays null until a load with at least one
     * catalog arrives, so a refresh before then passes null to the presenter.
     */
    String currentParentId;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_series_new;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // Only the top-level list is requested here; the right pane is filled later, once that
        // response selects a catalog.
        mPresent.queryFirstCurriCataLogList(TAG_GET_FIRSTCURRI_CATALOGLIST);
    }

    /**
     * Enables pull-to-refresh with load-more turned off and records a page event through the Umeng
     * analytics agent.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerviewLeft.setLayoutManager(linearLayoutManager);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(false);
        // A refresh reloads only the right pane for the selected parent, never the left list.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestRightData(currentParentId);
            }
        });
        MobclickAgent.onEvent(getContext(), "page_xuanke");
    }

    @Override
    public CourseFragmentPresenter bindPresent() {
        return new CourseFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean canReceive() {
        // True only when mContext is set, the host activity is not finishing and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object t) {
        switch (tag) {
            case TAG_GET_FIRSTCURRI_CATALOGLIST:
                // The element type is not checked by this cast; a list holding other types fails
                // inside the loop below with a ClassCastException.
                List<NcCatalogInfo> catalogInfos = (List<NcCatalogInfo>) t;
                List<NcCatalog> catalogList=new ArrayList<>();
                // When the response is empty, the left pane is left as it was and no right-pane
                // request is made.
                if (!CollectionsTool.isEmpty(catalogInfos)) {
                    for (NcCatalogInfo ncCatalogInfo:catalogInfos) {
                        NcCatalog catalog=ncCatalogInfo.getCatalog();
                        // Entries without a catalog are dropped, so adapter positions follow
                        // catalogList rather than the raw response. For example, a response of [A,
                        // no catalog, B] gives 0=A and 1=B.
                        if (catalog!=null){
                            // The children are stored on the catalog itself, so the left adapter
                            // needs only NcCatalog items.
                            if (ncCatalogInfo.getChilds()!=null){
                                catalog.setChilds(ncCatalogInfo.getChilds());
                            }
                            catalogList.add(catalog);
                        }
                    }
                    // Each successful load builds a new adapter and replaces any earlier one.
                    recyclerviewLeft.setLayoutManager(new LinearLayoutManager(mContext));
                    CourseSeriesLeftAdapter adapter = new CourseSeriesLeftAdapter(mContext);
                    adapter.setData(catalogList);
                    recyclerviewLeft.setAdapter(adapter);
                    adapter.setClickItemListener(new CourseSeriesLeftAdapter.ClickItemListener() {
                        @Override
                        public void onItemClick(int position, NcCatalog bean) {
                            adapter.setCurrentPosition(position);
                            // The id is turned into a string by concatenation; for example, id 12
                            // becomes "12".
                            currentParentId = "" + bean.getId();
                            requestRightData(currentParentId);
                        }
                    });
                    // The first catalog is selected automatically, so every load that has entries
                    // also fills the right pane.
                    if (!catalogList.isEmpty()) {
                        adapter.setCurrentPosition(0);
                        currentParentId = "" + catalogList.get(0).getId();
                        requestRightData(currentParentId);
                    }
                }
                break;
            case TAG_GET_CHILD_CATALOGLIST:
                // The spinner is stopped for every child response, whether it came from a refresh
                // or from a click.
                if (refreshlayout.isRefreshing()) {
                    refreshlayout.finishRefresh();
                }
                // The raw list goes straight to a new right adapter, so the right pane is replaced
                // rather than updated.
                List childcatalogInfos = (List) t;
                recyclerviewRight.setLayoutManager(new LinearLayoutManager(mContext));
                CourseSeriesRightAdapter rightAdapter = new CourseSeriesRightAdapter(mContext);
                rightAdapter.setData(childcatalogInfos);
                recyclerviewRight.setAdapter(rightAdapter);
                break;
        }
    }

    /**
     * All child requests share one tag, so each response is shown as it arrives and is not matched
     * against currentParentId.
     */
    private void requestRightData(String catalogId) {
        mPresent.queryChildCataLogList(TAG_GET_CHILD_CATALOGLIST, catalogId);
    }

    @Override
    public void onRequestFail(String tag, String errMsg) {
        // Failures show nothing to the user; they only stop an active refresh so the spinner does
        // not stay on.
        if (refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // This handles network errors the same way as request failures: it only ends a running
        // refresh.
        if (refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

}
