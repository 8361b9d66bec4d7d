/*
 * Shows a paged list of recommended courses with pull-to-refresh and load-more, plus a
 * continue-learning strip built from study records stored on the device. A first-page response
 * rebuilds the adapter and collects the id of every child item. A second request then fetches one
 * column per child id, and each column's name and id are written back onto the children in order.
 * Load-more follows the same two steps for the new page only. The fields ids, idList and moreList
 * carry state from each page response to its follow-up column response, so that column response
 * has to arrive after the page response that filled them.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseRecommendAdapter;
import com.ft.course.presenter.CourseFragmentPresenter;
import com.ft.course.view.CourseContinueLearnView;
import com.ft.download.core.PlayTimeDbManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The presenter reports results through onRequestSuccess and onRequestFail, keyed by the tag
 * strings below, and the refresh layout calls onRefresh and onLoadmore.
 */
public class CourseRecommendFragment extends BaseLazyFragment<CourseFragmentPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R2.id.recylerview)
    RecyclerView recylerview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.continue_learn_view)
    CourseContinueLearnView continueLearnView;
    /**
     * Created anew on each non-empty first-page response and null until one arrives, which is why
     * the load-more branch may have to create it.
     */
    CourseRecommendAdapter adapter;
    private static final String TAG_GET_CURRICULUM_BY_CODE = "TAG_GET_CURRICULUM_BY_CODE";
    private static final String TAG_GET_CURRICULUM_BY_CODE_MORE = "TAG_GET_CURRICULUM_BY_CODE_MORE";
    private static final String TAG_GET_SUJECTCOLUMN_BYIDS = "TAG_GET_SUJECTCOLUMN_BYIDS";
    private static final String TAG_GET_SUJECTCOLUMN_BYIDS_MORE = "TAG_GET_SUJECTCOLUMN_BYIDS_MORE";
    /**
     * One-based page index sent with pageSize; onLoadmore increments it before sending and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private Observable<String> register;
    /**
     * Ids of items flagged as top in the last first-page response; they are sent with every course
     * request and are empty on the very first fetch.
     */
    List<Long> idList = new ArrayList<>();
    /**
     * Child item ids of the latest page, in response order; each column response is checked
     * against this list by count and then matched by position.
     */
    List<Long> ids = new ArrayList<>();
    /**
     * The page returned by the last load-more, kept so that its column response can annotate the
     * same objects.
     */
    List<AndroidNews> moreList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_recommend;
    }

    @Override
    public void initiatedView() {
        refreshlayout.init();
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // Subscribes on the main thread to the REFRESH_LAST_COURSE bus channel; onDestroyView
        // releases the subscription.
        register = RxBus.get().register("REFRESH_LAST_COURSE");
        register.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            if (s.equals("REFRESH_COURSE_LASTSTUDY")) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        MobclickAgent.onEvent(getActivity(), "page_tuijian");

    }

    /**
     * Reads every study record from the local play-time database and shows the continue-learning
     * view, with the full list, only when at least one record exists. It runs on resume and on
     * pull-to-refresh, so records written elsewhere appear here.
     */
    private void queryLastCourse() {
        List playTimeItems = PlayTimeDbManager.getImpl().queryAllStudyRecords();
        Logger.e("course===" + playTimeItems.size());
        if (CollectionsTool.isEmpty(playTimeItems)) {
            continueLearnView.setVisibility(View.GONE);
        } else {
            continueLearnView.setVisibility(View.VISIBLE);
            continueLearnView.setData(playTimeItems);
        }
    }

    @Override
    public void fetchData() {
        page = 1;
        mPresent.queryCurricRecommend(TAG_GET_CURRICULUM_BY_CODE, pageSize, page, idList);
    }

    /**
     * Asks the presenter for one column per id; the tag decides which success branch annotates the
     * results.
     */
    private void getSubjectColumnByid(String tag, List<Long> ids) {
        mPresent.querySubjectColumnByid(tag, ids);
    }

    /**
     * Results are accepted only while a context is held, the host activity is not finishing and
     * the fragment is attached.
     */
    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public CourseFragmentPresenter bindPresent() {
        return new CourseFragmentPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_CURRICULUM_BY_CODE:
                // The spinner and the no-more-data flag are reset before the empty check, so an
                // empty first page still ends the refresh and re-enables load-more.
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
                CommonResult commonResult = ((CommonResult) data);

                if (CollectionsTool.isEmpty(commonResult.getData())) {
                    return;
                }
                // A fresh layout manager and adapter replace any earlier ones, which drops pages
                // appended by load-more.
                recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new CourseRecommendAdapter(mContext);
                adapter.setData(commonResult.getData());
                recylerview.setAdapter(adapter);
                // Both id lists are rebuilt from this page only: top items go into idList for
                // later course requests, and each child id goes into ids in list order.
                idList.clear();
                ids.clear();
                for (AndroidNews news : commonResult.getData()) {
                    if (news.isTop()) {
                        idList.add(Long.valueOf(news.getId()));
                    }
                    List<AndroidNews> children = news.getChildren();
                    if (CollectionsTool.isEmpty(children)) {
                        continue;
                    }
                    for (AndroidNews androidNews : children) {
                        ids.add(Long.valueOf(androidNews.getId()));
                    }
                }

                getSubjectColumnByid(TAG_GET_SUJECTCOLUMN_BYIDS, ids);


                break;
            case TAG_GET_CURRICULUM_BY_CODE_MORE:
                // The load-more indicator is closed first; an empty page then marks the list as
                // finished so further swipes stop.
                refreshlayout.finishLoadmore();
                CommonResult resultMore = ((CommonResult) data);
                moreList = resultMore.getData();
                ids.clear();
                if (CollectionsTool.isEmpty(moreList)) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    for (AndroidNews news : moreList) {
                        List<AndroidNews> children = news.getChildren();
                        if (CollectionsTool.isEmpty(children)) {
                            continue;
                        }
                        for (AndroidNews androidNews : children) {
                            ids.add(Long.valueOf(androidNews.getId()));
                        }
                    }
                    // Load-more can succeed before any list is set up, for example after an empty
                    // first page, so an empty adapter is created for addData to extend.
                    if (adapter == null) {
                        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter = new CourseRecommendAdapter(mContext);
                        adapter.setData(new ArrayList<AndroidNews>());
                        recylerview.setAdapter(adapter);
                    }
                    adapter.addData(moreList);
                    getSubjectColumnByid(TAG_GET_SUJECTCOLUMN_BYIDS_MORE, ids);
                }

                break;
            case TAG_GET_SUJECTCOLUMN_BYIDS:
                List<NcColumn> columnList = (List<NcColumn>) data;
                // Columns are applied to the items the adapter holds, which came from the last
                // first-page response.
                List<AndroidNews> ncAppResources = adapter.getData();
                if (CollectionsTool.isEmpty(columnList) || CollectionsTool.isEmpty(ncAppResources)) {
                    return;
                }
                // Matching is purely positional, so there must be exactly one column per collected
                // child id; for example, 7 child ids against 6 columns leaves every child
                // unchanged.
                if (ids.size() != columnList.size()) {
                    return;
                }
                // j walks columnList across all items in order: if item A has children a1 and a2,
                // item B has none and item C has c1, columns 0, 1 and 2 go to a1, a2 and c1.
                int j = 0;
                for (AndroidNews androidNews : ncAppResources) {
                    List<AndroidNews> children = androidNews.getChildren();
                    if (CollectionsTool.isEmpty(children)) {
                        continue;
                    }
                    for (int i = 0; i < children.size(); i++) {
                        children.get(i).setResource(columnList.get(j).getColName());
                        children.get(i).setResourceId(columnList.get(j).getId());
                        j++;
                    }
                }
                adapter.setData(ncAppResources);
                break;
            case TAG_GET_SUJECTCOLUMN_BYIDS_MORE:
                List<NcColumn> columnMoreList = (List<NcColumn>) data;
                // Annotates the objects in moreList, the page from the last load-more, with the
                // same count check and positional walk as the first-page branch.
                if (CollectionsTool.isEmpty(columnMoreList) || CollectionsTool.isEmpty(moreList)) {
                    return;
                }
                if (ids.size() != columnMoreList.size()) {
                    return;
                }
                int k = 0;
                for (AndroidNews androidNews : moreList) {
                    List<AndroidNews> children = androidNews.getChildren();
                    if (CollectionsTool.isEmpty(children)) {
                        continue;
                    }
                    for (int i = 0; i < children.size(); i++) {
                        Logger.e(columnMoreList.get(k).toString() + "--" + k);
                        children.get(i).setResource(columnMoreList.get(k).getColName());
                        children.get(i).setResourceId(columnMoreList.get(k).getId());
                        k++;
                    }
                }
                // Takes the adapter list minus its last moreList.size() entries and appends
                // moreList; for example, 25 items and a 5-item page give subList(0, 20), which
                // gets the annotated page before setData.
                List<AndroidNews> allList = adapter.getData();
                List<AndroidNews> collect = allList.subList(0, allList.size() - moreList.size());
                collect.addAll(moreList);
                adapter.setData(collect);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, String message) {
        // Every failure ends the refresh spinner; only a failed load-more also ends its indicator
        // and undoes the page increment from onLoadmore.
        refreshlayout.finishRefresh();
        if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        onRequestFail(tag, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bus subscription made in initiatedView, tied to the view's lifetime.
        if (register != null)
            RxBus.get().unregister("REFRESH_LAST_COURSE", register);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        mPresent.queryCurricRecommend(TAG_GET_CURRICULUM_BY_CODE_MORE, pageSize, page, idList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears any earlier no-more-data state so load-more works again once page 1 reloads.
        refreshlayout.resetNoMoreData();
        mPresent.queryCurricRecommend(TAG_GET_CURRICULUM_BY_CODE, pageSize, page, idList);
        // One pull also notifies live-state listeners on REFRESH_LIVE_STATE_COURSE and reloads the
        // continue-learning strip.
        RxBus.get().post("REFRESH_LIVE_STATE_COURSE", "refreshlive");
        queryLastCourse();
    }

    @Override
    public void onResume() {
        super.onResume();
        queryLastCourse();
    }
}
