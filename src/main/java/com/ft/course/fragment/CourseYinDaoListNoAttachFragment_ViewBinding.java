/*
 * Binds the fragment's three view fields from the inflated layout and clears them again on unbind.
 * The constructor throws if any of the three ids is missing or holds a view of another type.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseYinDaoListNoAttachFragment_ViewBinding implements Unbinder {
  private CourseYinDaoListNoAttachFragment target;

  public CourseYinDaoListNoAttachFragment_ViewBinding(
      CourseYinDaoListNoAttachFragment target, View source) {
    this.target = target;

    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseYinDaoListNoAttachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeat call is detected.
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
