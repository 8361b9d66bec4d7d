/*
 * ButterKnife-style binder for Bao_YiGuiFragment that fills its RecyclerView and BPRefreshLayout
 * fields from the root view by id. unbind() nulls them again, and it throws if it is called twice.
 */
package com.ft.home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class Bao_YiGuiFragment_ViewBinding implements Unbinder {
  private Bao_YiGuiFragment target;

  public Bao_YiGuiFragment_ViewBinding(Bao_YiGuiFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given type.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Bao_YiGuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
