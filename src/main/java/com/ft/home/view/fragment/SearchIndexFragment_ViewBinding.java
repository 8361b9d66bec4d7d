/*
 * Binds SearchIndexFragment's recyclerview, refreshlayout and reEmpty fields to views found by ID
 * in the given layout, and unbind sets them back to null. findRequiredViewAsType fails if a view
 * is absent or of another class.
 */
package com.ft.home.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class SearchIndexFragment_ViewBinding implements Unbinder {
  private SearchIndexFragment target;

  public SearchIndexFragment_ViewBinding(SearchIndexFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.reEmpty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 'reEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchIndexFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
    target.reEmpty = null;
  }
}
