/*
 * Binds DailyTerminologyActivity's title bar and pager views to its fields, and sends clicks on
 * the three buttons to onViewClicked. The constructor keeps each clickable view in a field of its
 * own, so unbind can still detach the listeners after it has nulled the activity's fields. unbind
 * also drops the target, so a second call throws IllegalStateException.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.NoScrollErrorViewPager;
import com.ft.home.R;

public class DailyTerminologyActivity_ViewBinding implements Unbinder {
  private DailyTerminologyActivity target;

  private View leftBackView;

  private View rightBzView;

  private View rightMoreView;

  public DailyTerminologyActivity_ViewBinding(DailyTerminologyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyTerminologyActivity_ViewBinding(final DailyTerminologyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'ivRightMore' and method 'onViewClicked'");
    target.ivRightMore = Utils.castView(view, R.id.iv_right_more, "field 'ivRightMore'", ImageView.class);
    rightMoreView = view;
    // The activity's initView later sets its own listener on this view, which replaces this one.
    // unbind's setOnClickListener(null) clears whichever listener is set at that time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_bz, "field 'ivRightBz' and method 'onViewClicked'");
    target.ivRightBz = Utils.castView(view, R.id.iv_right_bz, "field 'ivRightBz'", ImageView.class);
    rightBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollErrorViewPager.class);
  }

  @Override
  public void unbind() {
    DailyTerminologyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.ivRightMore = null;
    target.ivRightBz = null;
    target.reTitle = null;
    target.viewpager = null;

    // The listeners are detached through this binding's own view fields, because the target's
    // fields were nulled just above.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightMoreView.setOnClickListener(null);
    rightMoreView = null;
    rightBzView.setOnClickListener(null);
    rightBzView = null;
  }
}
