/*
 * Looks up the fragment's three view fields by id in the given root view and assigns them, then
 * clears them again on unbind.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksIndexFragment_ViewBinding implements Unbinder {
  private AsksIndexFragment target;

  public AsksIndexFragment_ViewBinding(AsksIndexFragment target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AsksIndexFragment target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw, so each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recycleFenlei = null;
    target.recyList = null;
  }
}
