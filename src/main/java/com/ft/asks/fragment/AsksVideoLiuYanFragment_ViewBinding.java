/*
 * Connects the three view fields of AsksVideoLiuYanFragment to views in the inflated layout by id,
 * and later clears them through unbind.
 */
package com.ft.asks.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksVideoLiuYanFragment_ViewBinding implements Unbinder {
  private AsksVideoLiuYanFragment target;

  @UiThread
  public AsksVideoLiuYanFragment_ViewBinding(AsksVideoLiuYanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each view by id and casts it, and fails at bind time if the
    // layout lacks that id.
    target.recyListLiuyan = Utils.findRequiredViewAsType(source, R.id.recy_list_liuyan, "field 'recyListLiuyan'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.relaBootm = Utils.findRequiredViewAsType(source, R.id.rela_bootm, "field 'relaBootm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AsksVideoLiuYanFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so this binding no longer holds the fragment.
    this.target = null;

    target.recyListLiuyan = null;
    target.refreshlayout = null;
    target.relaBootm = null;
  }
}
