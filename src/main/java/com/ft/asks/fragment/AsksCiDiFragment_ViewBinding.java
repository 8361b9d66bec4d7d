/*
 * ButterKnife binder that looks up recy_list and refreshlayout in the inflated view and stores
 * them in AsksCiDiFragment's fields. unbind() sets those fields back to null, and a second call
 * throws IllegalStateException.
 */
package com.ft.asks.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksCiDiFragment_ViewBinding implements Unbinder {
  private AsksCiDiFragment target;

  public AsksCiDiFragment_ViewBinding(AsksCiDiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AsksCiDiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
