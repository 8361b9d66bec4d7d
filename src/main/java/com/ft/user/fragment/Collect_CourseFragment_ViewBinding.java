/*
 * Binds Collect_CourseFragment's views. The constructor finds the list and the refresh layout by
 * id in the given root view and stores them in the fragment's fields. unbind nulls both fields and
 * its own target reference.
 */
package com.ft.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

public class Collect_CourseFragment_ViewBinding implements Unbinder {
  private Collect_CourseFragment target;

  public Collect_CourseFragment_ViewBinding(Collect_CourseFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Collect_CourseFragment target = this.target;
    // A second unbind call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
