/*
 * Links the fragment's @BindView fields to views in the inflated layout by id, and unbind clears
 * them again. Each lookup throws if the view is missing or of the wrong type.
 */
package com.ft.home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  private HomeIndexFragment target;

  /**
   * The target's fields are usable only after this constructor has run on the inflated view.
   */
  public HomeIndexFragment_ViewBinding(HomeIndexFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
