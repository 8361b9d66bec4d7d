/*
 * Binds PrayerActivity's list and refresh layout to their views. The one-argument constructor
 * searches the window's decor view, and unbind nulls the fields again.
 */
package com.ft.asks.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class PrayerActivity_ViewBinding implements Unbinder {
  private PrayerActivity target;

  public PrayerActivity_ViewBinding(PrayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerActivity_ViewBinding(PrayerActivity target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrayerActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
