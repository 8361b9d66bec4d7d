/*
 * Binds the fragment's RecyclerView and BPRefreshLayout fields by view id in the constructor and
 * sets them back to null in unbind. A second unbind throws IllegalStateException, because the
 * target reference is cleared on the first call.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;

public class CommonIndexFragment_ViewBinding implements Unbinder {
  private CommonIndexFragment target;

  public CommonIndexFragment_ViewBinding(CommonIndexFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonIndexFragment target = this.target;
    // The target is checked and cleared before the fields, so only the first unbind touches the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
