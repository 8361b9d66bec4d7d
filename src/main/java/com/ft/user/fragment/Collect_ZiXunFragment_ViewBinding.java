/*
 * Binds the fragment's recy_list and refreshlayout fields to the views found under the given root,
 * failing if either view is missing or of another type, and unbind sets those fields back to null.
 */
package com.ft.user.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

/**
 * 资讯
 */
public class Collect_ZiXunFragment_ViewBinding implements Unbinder {
  private Collect_ZiXunFragment target;

  @UiThread
  public Collect_ZiXunFragment_ViewBinding(Collect_ZiXunFragment target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Collect_ZiXunFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
