/*
 * Finds recyListKaishi in a source view and stores it on a MoreKaiShiActivity. unbind drops the
 * target and clears the field, and a second unbind throws IllegalStateException.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class MoreKaiShiActivity_ViewBinding implements Unbinder {
  private MoreKaiShiActivity target;

  @UiThread
  public MoreKaiShiActivity_ViewBinding(MoreKaiShiActivity target) {
    // With no explicit source, the activity window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreKaiShiActivity_ViewBinding(MoreKaiShiActivity target, View source) {
    this.target = target;

    target.recyListKaishi = Utils.findRequiredViewAsType(source, R.id.recy_list_kaishi, "field 'recyListKaishi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreKaiShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyListKaishi = null;
  }
}
