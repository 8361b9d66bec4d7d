/*
 * Binds the list and refresh layout fields of HomeWorkMoreListActivity through required-view
 * lookups, so a missing or wrongly typed view fails immediately. unbind nulls both fields and
 * throws when the bindings were already cleared.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class HomeWorkMoreListActivity_ViewBinding implements Unbinder {
  private HomeWorkMoreListActivity target;

  public HomeWorkMoreListActivity_ViewBinding(HomeWorkMoreListActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkMoreListActivity_ViewBinding(HomeWorkMoreListActivity target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeWorkMoreListActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
