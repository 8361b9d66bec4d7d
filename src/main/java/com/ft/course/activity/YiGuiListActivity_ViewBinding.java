/*
 * Connects the views of YiGuiListActivity to its fields. The constructor looks up each view by id
 * under the given root, which is the window's decor view by default, and stores it in the matching
 * field; unbind clears them all.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;

public class YiGuiListActivity_ViewBinding implements Unbinder {
  private YiGuiListActivity target;

  @UiThread
  public YiGuiListActivity_ViewBinding(YiGuiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiGuiListActivity_ViewBinding(YiGuiListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is not in the layout or
    // the view has the wrong type.
    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.bptabindicator, "field 'tabindicator'", BpTabIndicator2.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiGuiListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabindicator = null;
    target.refreshlayout = null;
    target.viewpager = null;
    target.vBt = null;
    target.vBt1 = null;
    target.reBack = null;
    target.reRight = null;
  }
}
