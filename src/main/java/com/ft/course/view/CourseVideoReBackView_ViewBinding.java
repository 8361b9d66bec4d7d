/*
 * Connects the replay view's link and list fields to views in its inflated layout and releases
 * them. Each lookup casts the found view and fails if the id is missing. unbind nulls both fields
 * and throws if it is called twice.
 */
package com.ft.course.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class CourseVideoReBackView_ViewBinding implements Unbinder {
  private CourseVideoReBackView target;

  @UiThread
  public CourseVideoReBackView_ViewBinding(CourseVideoReBackView target) {
    // The view serves as its own source, so the lookups search its own child views.
    this(target, target);
  }

  @UiThread
  public CourseVideoReBackView_ViewBinding(CourseVideoReBackView target, View source) {
    this.target = target;

    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoReBackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhole = null;
    target.recyList = null;
  }
}
