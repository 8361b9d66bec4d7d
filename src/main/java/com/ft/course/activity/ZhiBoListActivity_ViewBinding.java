/*
 * Connects the activity's six view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so a missing id or a view of the wrong type fails during construction.
 * unbind may run only once: it drops its target reference first and throws on a second call.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class ZhiBoListActivity_ViewBinding implements Unbinder {
  private ZhiBoListActivity target;

  public ZhiBoListActivity_ViewBinding(ZhiBoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiBoListActivity_ViewBinding(ZhiBoListActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field in the error raised when the view is
    // missing or of another type.
    target.recyLiveing = Utils.findRequiredViewAsType(source, R.id.recy_liveing, "field 'recyLiveing'", RecyclerView.class);
    target.recyPrepare = Utils.findRequiredViewAsType(source, R.id.recy_prepare, "field 'recyPrepare'", RecyclerView.class);
    target.linPrepare = Utils.findRequiredViewAsType(source, R.id.lin_prepare, "field 'linPrepare'", LinearLayout.class);
    target.recyHistroy = Utils.findRequiredViewAsType(source, R.id.recy_histroy, "field 'recyHistroy'", RecyclerView.class);
    target.linHistroy = Utils.findRequiredViewAsType(source, R.id.lin_histroy, "field 'linHistroy'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhiBoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLiveing = null;
    target.recyPrepare = null;
    target.linPrepare = null;
    target.recyHistroy = null;
    target.linHistroy = null;
    target.refreshlayout = null;
  }
}
