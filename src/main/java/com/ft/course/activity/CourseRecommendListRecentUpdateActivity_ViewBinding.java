/*
 * Butter Knife binding for the recent-updates screen. It looks up the list and refresh layout by
 * id under the given root and assigns them to the activity, throwing if either is missing or has
 * the wrong type. unbind nulls both fields and throws if called twice.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseRecommendListRecentUpdateActivity_ViewBinding implements Unbinder {
  private CourseRecommendListRecentUpdateActivity target;

  public CourseRecommendListRecentUpdateActivity_ViewBinding(CourseRecommendListRecentUpdateActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecommendListRecentUpdateActivity_ViewBinding(CourseRecommendListRecentUpdateActivity target,
      View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecommendListRecentUpdateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.refreshlayout = null;
  }
}
