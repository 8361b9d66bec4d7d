/*
 * ButterKnife-style binder for Bao_WenJiFragment that fills the fragment's two RecyclerView fields
 * and its BPRefreshLayout from a root view by resource id. unbind() later sets them back to null.
 * Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.ft.home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class Bao_WenJiFragment_ViewBinding implements Unbinder {
  private Bao_WenJiFragment target;

  /**
   * Runs the three lookups in declaration order, so a missing view aborts binding before the later
   * fields are set.
   */
  public Bao_WenJiFragment_ViewBinding(Bao_WenJiFragment target, View source) {
    this.target = target;

    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Bao_WenJiFragment target = this.target;
    // A second unbind() throws here, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
