/*
 * Looks up the list and refresh-layout views by id in the given root and assigns them to the
 * fragment's fields; unbind clears them.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksJiShiFragment_ViewBinding implements Unbinder {
  private AsksJiShiFragment target;

  public AsksJiShiFragment_ViewBinding(AsksJiShiFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AsksJiShiFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
