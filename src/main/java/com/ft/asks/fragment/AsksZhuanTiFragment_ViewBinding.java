/*
 * Assigns the fragment's list and refresh-layout fields from the inflated view when
 * ButterKnife.bind runs in onCreateView, and clears them again on unbind. Each lookup throws,
 * naming the field, if its view is missing or has another type.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksZhuanTiFragment_ViewBinding implements Unbinder {
  private AsksZhuanTiFragment target;

  public AsksZhuanTiFragment_ViewBinding(AsksZhuanTiFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AsksZhuanTiFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
