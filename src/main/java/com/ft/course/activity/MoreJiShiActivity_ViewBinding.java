/*
 * Finds the single RecyclerView of MoreJiShiActivity by id, failing at bind time if it is missing
 * or of another type, and releases it on unbind.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class MoreJiShiActivity_ViewBinding implements Unbinder {
  private MoreJiShiActivity target;

  public MoreJiShiActivity_ViewBinding(MoreJiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreJiShiActivity_ViewBinding(MoreJiShiActivity target, View source) {
    this.target = target;

    target.recyListJishi = Utils.findRequiredViewAsType(source, R.id.recy_list_jishi, "field 'recyListJishi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreJiShiActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyListJishi = null;
  }
}
