/*
 * Connects a Collect_TuPianFragment to its layout by assigning its list and refresh-layout fields
 * from views found by id under the source view, and detaches them again in unbind.
 */
package com.ft.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

public class Collect_TuPianFragment_ViewBinding implements Unbinder {
  private Collect_TuPianFragment target;

  public Collect_TuPianFragment_ViewBinding(Collect_TuPianFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under the given id, otherwise binding fails
    // with an exception.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Collect_TuPianFragment target = this.target;
    // Unbinding works once: target is cleared here, so a second call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
