/*
 * Looks up the item list, refresh layout and category row in the fragment's view, assigns them to
 * its fields, and nulls all three on unbind. Each lookup throws, naming the field, if its view is
 * missing or has another type.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksZuJiFragment_ViewBinding implements Unbinder {
  private AsksZuJiFragment target;

  public AsksZuJiFragment_ViewBinding(AsksZuJiFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AsksZuJiFragment target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
    target.recycleFenlei = null;
  }
}
