/*
 * Connects the list and refresh layout fields of AsksXuanJiFragment to views in the inflated
 * layout by id, and clears them again on unbind.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksXuanJiFragment_ViewBinding implements Unbinder {
  private AsksXuanJiFragment target;

  @UiThread
  public AsksXuanJiFragment_ViewBinding(AsksXuanJiFragment target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type, and binding fails if the layout
    // lacks that id.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AsksXuanJiFragment target = this.target;
    // Unbinding twice fails here, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
