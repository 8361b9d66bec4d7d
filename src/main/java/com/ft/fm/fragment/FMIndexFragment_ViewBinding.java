/*
 * Binds the fragment's list and refresh-layout fields to views looked up by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.ft.fm.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;

public class FMIndexFragment_ViewBinding implements Unbinder {
  private FMIndexFragment target;

  public FMIndexFragment_ViewBinding(FMIndexFragment target, View source) {
    this.target = target;

    // Fails with the field name in its message if the id is absent or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FMIndexFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
