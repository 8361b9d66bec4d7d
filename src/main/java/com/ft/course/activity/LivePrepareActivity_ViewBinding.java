/*
 * Wires every view field of LivePrepareActivity to its layout id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup is required, so a missing id or a view of the wrong type makes
 * ButterKnife throw at bind time instead of leaving a null field.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;

public class LivePrepareActivity_ViewBinding implements Unbinder {
  private LivePrepareActivity target;

  public LivePrepareActivity_ViewBinding(LivePrepareActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LivePrepareActivity_ViewBinding(LivePrepareActivity target, View source) {
    this.target = target;

    // The two spacers are fetched as plain View, while every other field is checked against its
    // declared widget class.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnterLiveingroom = Utils.findRequiredViewAsType(source, R.id.tv_enter_liveingroom, "field 'tvEnterLiveingroom'", TextView.class);
    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
    target.homeIndexViewpager = Utils.findRequiredViewAsType(source, R.id.home_index_viewpager, "field 'homeIndexViewpager'", ViewPager.class);
    target.tvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'tvH1'", TextView.class);
    target.tvH2 = Utils.findRequiredViewAsType(source, R.id.tv_h2, "field 'tvH2'", TextView.class);
    target.tvM1 = Utils.findRequiredViewAsType(source, R.id.tv_m1, "field 'tvM1'", TextView.class);
    target.tvM2 = Utils.findRequiredViewAsType(source, R.id.tv_m2, "field 'tvM2'", TextView.class);
    target.tvS1 = Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'tvS1'", TextView.class);
    target.tvS2 = Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'tvS2'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivePrepareActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references; the activity must not touch these views after
    // unbind.
    target.vBt = null;
    target.vBt1 = null;
    target.ivBg = null;
    target.reBack = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvEnterLiveingroom = null;
    target.tabindicator = null;
    target.homeIndexViewpager = null;
    target.tvH1 = null;
    target.tvH2 = null;
    target.tvM1 = null;
    target.tvM2 = null;
    target.tvS1 = null;
    target.tvS2 = null;
    target.linTime = null;
  }
}
