/*
 * Binds eight views of CourseSeriesFragment with ButterKnife: the list and recent-update
 * RecyclerViews, the refresh layout, the recent-update and last rows, two text views and a dismiss
 * view. The constructor must be given a source view whose hierarchy holds every one of these ids.
 * unbind clears the fields so the fragment no longer holds the views.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseSeriesFragment_ViewBinding implements Unbinder {
  private CourseSeriesFragment target;

  public CourseSeriesFragment_ViewBinding(CourseSeriesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view is not
    // of the given class.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.recylerviewRecentUpdate = Utils.findRequiredViewAsType(source, R.id.recylerview_recent_update, "field 'recylerviewRecentUpdate'", RecyclerView.class);
    target.re_recent_update = Utils.findRequiredViewAsType(source, R.id.re_recent_update, "field 're_recent_update'", RelativeLayout.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    // The field is bound as an ImageView even though its name says text, so the view with id
    // tv_dismiss must be an ImageView or binding fails.
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", ImageView.class);
    target.reLast = Utils.findRequiredViewAsType(source, R.id.re_last, "field 'reLast'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseSeriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind throws IllegalStateException
    // instead of touching the fragment again.
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
    target.recylerviewRecentUpdate = null;
    target.re_recent_update = null;
    target.tvWhole = null;
    target.tvLast = null;
    target.tvDismiss = null;
    target.reLast = null;
  }
}
