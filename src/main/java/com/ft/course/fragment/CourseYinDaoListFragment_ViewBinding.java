/*
 * Binds the fragment's three view fields to views looked up by id in the inflated layout, and the
 * lookup fails if one is missing; unbind sets the fields back to null.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseYinDaoListFragment_ViewBinding implements Unbinder {
  private CourseYinDaoListFragment target;

  public CourseYinDaoListFragment_ViewBinding(CourseYinDaoListFragment target, View source) {
    this.target = target;

    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseYinDaoListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
