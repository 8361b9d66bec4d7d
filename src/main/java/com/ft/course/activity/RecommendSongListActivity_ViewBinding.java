/*
 * Fills the activity's list and refresh-layout fields with views found by id under a given root,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class RecommendSongListActivity_ViewBinding implements Unbinder {
  private RecommendSongListActivity target;

  public RecommendSongListActivity_ViewBinding(RecommendSongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSongListActivity_ViewBinding(RecommendSongListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendSongListActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
