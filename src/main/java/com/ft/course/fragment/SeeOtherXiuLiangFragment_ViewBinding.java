/*
 * Binds the fragment's list and refresh layout fields to views found by id in the given root,
 * failing if either is missing or of another type, and nulls both on unbind.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class SeeOtherXiuLiangFragment_ViewBinding implements Unbinder {
  private SeeOtherXiuLiangFragment target;

  public SeeOtherXiuLiangFragment_ViewBinding(SeeOtherXiuLiangFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeeOtherXiuLiangFragment target = this.target;
    // Because target is cleared below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
