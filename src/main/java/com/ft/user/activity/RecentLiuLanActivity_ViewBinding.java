/*
 * Generated ButterKnife binding that finds recy_list in the activity's view tree, stores it in the
 * recyList field, and clears that field again on unbind.
 */
package com.ft.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.user.R;

public class RecentLiuLanActivity_ViewBinding implements Unbinder {
  private RecentLiuLanActivity target;

  public RecentLiuLanActivity_ViewBinding(RecentLiuLanActivity target) {
    // With no view given, it searches the window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RecentLiuLanActivity_ViewBinding(RecentLiuLanActivity target, View source) {
    this.target = target;

    // Throws if recy_list is missing or is not a RecyclerView.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentLiuLanActivity target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
  }
}
