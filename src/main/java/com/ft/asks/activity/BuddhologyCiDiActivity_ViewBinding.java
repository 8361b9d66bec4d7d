/*
 * Links BuddhologyCiDiActivity's refreshlayout field to the view with that id, searching from the
 * window's decor view, and sets it to null on unbind.
 */
package com.ft.asks.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class BuddhologyCiDiActivity_ViewBinding implements Unbinder {
  private BuddhologyCiDiActivity target;

  public BuddhologyCiDiActivity_ViewBinding(BuddhologyCiDiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuddhologyCiDiActivity_ViewBinding(BuddhologyCiDiActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is absent or is not a BPRefreshLayout.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuddhologyCiDiActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
  }
}
