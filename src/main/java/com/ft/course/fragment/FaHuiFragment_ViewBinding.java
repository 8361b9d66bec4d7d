/*
 * Binds the fragment's RecyclerView and refresh layout fields to views found by id in the given
 * root view. unbind nulls both fields and the stored target, so calling it twice throws an
 * IllegalStateException.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class FaHuiFragment_ViewBinding implements Unbinder {
  private FaHuiFragment target;

  public FaHuiFragment_ViewBinding(FaHuiFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaHuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
