/*
 * Links the video fragment's three view fields to views found in the layout and clears them again,
 * in the ButterKnife Unbinder style. The fields are usable only between the constructor and
 * unbind, and unbind may run once.
 */
package com.ft.home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class Bao_VideoFragment_ViewBinding implements Unbinder {
  private Bao_VideoFragment target;

  public Bao_VideoFragment_ViewBinding(Bao_VideoFragment target, View source) {
    this.target = target;

    // Each view must exist with this id and type, or the lookup fails with a message naming the
    // field.
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Bao_VideoFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
