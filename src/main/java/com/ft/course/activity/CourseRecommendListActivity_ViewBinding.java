/*
 * Butter Knife binding for the related-news screen. It looks up the five views by id under the
 * given root and assigns them to the activity's fields, and it throws if a view is missing or has
 * the wrong type. unbind clears those fields and may be called only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseRecommendListActivity_ViewBinding implements Unbinder {
  private CourseRecommendListActivity target;

  public CourseRecommendListActivity_ViewBinding(CourseRecommendListActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecommendListActivity_ViewBinding(CourseRecommendListActivity target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.iv_big = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'iv_big'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseRecommendListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.refreshlayout = null;
    target.tv_title = null;
    target.reBack = null;
    target.iv_big = null;
  }
}
