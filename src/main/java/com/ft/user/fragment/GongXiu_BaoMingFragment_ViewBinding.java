/*
 * Finds the fragment's list and refresh views by id in the given root and assigns them to its
 * fields, failing if either view is missing or has the wrong type; unbind nulls both fields and
 * may run only once.
 */
package com.ft.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

public class GongXiu_BaoMingFragment_ViewBinding implements Unbinder {
  private GongXiu_BaoMingFragment target;

  public GongXiu_BaoMingFragment_ViewBinding(GongXiu_BaoMingFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongXiu_BaoMingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
