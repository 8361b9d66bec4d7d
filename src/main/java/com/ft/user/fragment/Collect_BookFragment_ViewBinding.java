/*
 * Fills a Collect_BookFragment's list and refresh-layout fields from the views under the given
 * root, failing if either id is missing or has the wrong type, and nulls them again on unbind. It
 * attaches no click listeners and needs the root view passed in.
 */
package com.ft.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

public class Collect_BookFragment_ViewBinding implements Unbinder {
  private Collect_BookFragment target;

  @UiThread
  public Collect_BookFragment_ViewBinding(Collect_BookFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Collect_BookFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
