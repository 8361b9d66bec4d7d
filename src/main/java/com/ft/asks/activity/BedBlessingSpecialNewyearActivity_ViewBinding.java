/*
 * Binds and unbinds the activity's list view. A constructor looks up R.id.recy_list in the given
 * source view, or in the window's decor view, and stores it in recyList as a RecyclerView. Unbind
 * clears that field and the target.
 */
package com.ft.asks.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class BedBlessingSpecialNewyearActivity_ViewBinding implements Unbinder {
  private BedBlessingSpecialNewyearActivity target;

  public BedBlessingSpecialNewyearActivity_ViewBinding(BedBlessingSpecialNewyearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BedBlessingSpecialNewyearActivity_ViewBinding(BedBlessingSpecialNewyearActivity target,
      View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BedBlessingSpecialNewyearActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
  }
}
