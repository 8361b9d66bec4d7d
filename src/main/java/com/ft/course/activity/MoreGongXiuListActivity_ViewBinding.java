/*
 * Binds the tab indicator and the pager of MoreGongXiuListActivity by id, failing at bind time if
 * either is missing or has the wrong type, and clears both on unbind.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.course.R;

public class MoreGongXiuListActivity_ViewBinding implements Unbinder {
  private MoreGongXiuListActivity target;

  public MoreGongXiuListActivity_ViewBinding(MoreGongXiuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGongXiuListActivity_ViewBinding(MoreGongXiuListActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BpTabIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreGongXiuListActivity target = this.target;
    // Throws when called again after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
  }
}
