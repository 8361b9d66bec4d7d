/*
 * Assigns the fragment's three view fields from views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseNoAttachFragment_ViewBinding implements Unbinder {
  private CourseNoAttachFragment target;

  @UiThread
  public CourseNoAttachFragment_ViewBinding(CourseNoAttachFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNoAttachFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
