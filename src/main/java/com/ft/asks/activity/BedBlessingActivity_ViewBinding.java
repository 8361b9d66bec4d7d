/*
 * Binds BedBlessingActivity's header text view and its list into that activity's fields, and on
 * unbind clears them, failing if called a second time. No listeners are attached, so unbind only
 * nulls fields.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class BedBlessingActivity_ViewBinding implements Unbinder {
  private BedBlessingActivity target;

  public BedBlessingActivity_ViewBinding(BedBlessingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BedBlessingActivity_ViewBinding(BedBlessingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another class.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BedBlessingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.recyList = null;
  }
}
