/*
 * Shows recently updated courses in a two-column grid, one page at a time, under a white title bar
 * whose back arrow closes the screen. initView sets up the grid, spacing and animation, and then
 * refresh asks the presenter for page 1. Pull-to-refresh starts over, and load-more increments the
 * page and appends results. A failed load-more gives the page number back. The query takes the
 * page size before the page number.
 */
package com.ft.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseRecomendRecentUpdateAdapter;
import com.ft.course.bean.CourseListBean;
import com.ft.course.presenter.CourseListRecentUpdatePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 最近更新列表界面
 *
 */
public class CourseRecommendListRecentUpdateActivity extends BaseSLActivity<CourseListRecentUpdatePresenter> implements
    OnRefreshLoadmoreListener {
  @BindView(R2.id.recylerview)
  RecyclerView recylerview;
  @BindView(R2.id.refreshlayout)
  BPRefreshLayout refreshlayout;

  /**
   * Page numbers start at 1; refresh resets to 1.
   */
  int pageNum = 1;
  int pageSize = 10;

  CourseRecomendRecentUpdateAdapter adapter;

  private static final String TAG_GET_NEWS_BYID = "TAG_GET_NEWS_BYID";
  private static final String TAG_GET_NEWS_BYID_MORE = "TAG_GET_NEWS_BYID_MORE";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.course_activity_course_recommend_recentupdate);
    ButterKnife.bind(this);
    setTransparent(false);
    initView();

    titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
        .background(R.color.common_cffffff)
        .title("最近更新")
        .setTitleColor(getResources().getColor(R.color.common_c333333))
        .leftIvResource(R.drawable.common_ic_black_back)
        .leftIvClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    refresh();
  }

  @Override
  public CourseListRecentUpdatePresenter bindPresent() {
    return new CourseListRecentUpdatePresenter(this);
  }

  @Override
  public void onRequestFail(String tag, String errorMsg) {
    super.onRequestFail(tag, errorMsg);
    if (TAG_GET_NEWS_BYID_MORE.equals(tag)) {
      refreshlayout.finishLoadmore();
      pageNum--;
    }
  }

  private void initView() {
    refreshlayout.init();
    refreshlayout.setEnableRefresh(true);
    refreshlayout.setEnableLoadmore(true);
    refreshlayout.setOnRefreshLoadmoreListener(this);

    recylerview.setLayoutManager(new GridLayoutManager(this, 2));
    ((DefaultItemAnimator) recylerview.getItemAnimator()).setSupportsChangeAnimations(false);
    ((SimpleItemAnimator) recylerview.getItemAnimator()).setSupportsChangeAnimations(false);
    recylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams =
                (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Items spanning both columns get no spacing. Grid cells get 19dp on top and 17dp on the
        // outer edge. They get half of that on the inner edge, so the two halves add up to a 17dp
        // gap between columns. For example, the left cell gets left 17dp and right 8.5dp, rounded
        // down in pixels.
        if (layoutParams.getSpanSize() == 2) {
          outRect.left = 0;
          outRect.right = 0;
          outRect.top = 0;
        } else {
          outRect.top = ToolBox.dip2px(19);
          if (layoutParams.getSpanIndex() == 0) {
            outRect.left = ToolBox.dip2px(17);
            outRect.right = ToolBox.dip2px(17) / 2;
          } else {
            outRect.left = ToolBox.dip2px(17) / 2;
            outRect.right = ToolBox.dip2px(17);
          }
        }
      }
    });

    recylerview.getItemAnimator().setChangeDuration(0);
    // Removing the animator after the earlier settings turns off all item animations, so data
    // changes redraw without animation.
    recylerview.setItemAnimator(null);
    // Nested scrolling is off so the list does not pass scrolls to a scrolling parent.
    recylerview.setNestedScrollingEnabled(false);
  }

  private void refresh() {
    pageNum = 1;
    mPresent.queryCurricRecentUpdate(TAG_GET_NEWS_BYID,pageSize, pageNum);
  }

  @Override
  public void onRequestStart(String tag) {
  }

  @Override
  public void onRequestSuccess(String tag, Object object) {
    switch (tag){
      case TAG_GET_NEWS_BYID:
        refreshlayout.finishRefresh();
        refreshlayout.resetNoMoreData();
        CourseListBean bean = (CourseListBean) object;
        // An empty first page leaves whatever adapter was set before, including none.
        if (!CollectionsTool.isEmpty(bean.data)) {
          adapter = new CourseRecomendRecentUpdateAdapter((this));
          adapter.setData(bean.data);
          recylerview.setAdapter(adapter);
        }
        break;
      case TAG_GET_NEWS_BYID_MORE:
        // Load-more results also reset the refresh and no-more-data states; a non-empty page then
        // ends the spinner, while an empty one marks the end of the list.
        refreshlayout.finishRefresh();
        refreshlayout.resetNoMoreData();
        CourseListBean data = (CourseListBean) object;
        if (!CollectionsTool.isEmpty(data.data)) {
          refreshlayout.finishLoadmore();
          adapter.addData(data.data);
        }else{
          refreshlayout.finishLoadmoreWithNoMoreData();
        }
        break;
    }
  }

  @Override
  public void onLoadmore(RefreshLayout refreshLayout) {
    // Incremented before the request; onRequestFail decrements it if this page fails.
    pageNum++;
    mPresent.queryCurricRecentUpdate(TAG_GET_NEWS_BYID_MORE,pageSize, pageNum);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    refresh();
  }

}
