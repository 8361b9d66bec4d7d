/*
 * Binds ClassScheduleActivity's views. The constructor looks up each required view under a root
 * view, stores it in the activity's field, and attaches debounced click listeners to the two week
 * buttons, which forward to onViewClicked. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class ClassScheduleActivity_ViewBinding implements Unbinder {
  private ClassScheduleActivity target;

  /**
   * Kept so unbind can detach the previous-week button's listener.
   */
  private View view7f0b01ed;

  private View view7f0b01fb;

  public ClassScheduleActivity_ViewBinding(ClassScheduleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ClassScheduleActivity_ViewBinding(final ClassScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lin_shang, "field 'linShang' and method 'onViewClicked'");
    target.linShang = Utils.castView(view, R.id.lin_shang, "field 'linShang'", LinearLayout.class);
    view7f0b01ed = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap moves the week offset by
    // only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xia, "field 'linXia' and method 'onViewClicked'");
    target.linXia = Utils.castView(view, R.id.lin_xia, "field 'linXia'", LinearLayout.class);
    view7f0b01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassScheduleActivity target = this.target;
    // A second call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linShang = null;
    target.tvTime = null;
    target.linXia = null;
    target.recyList = null;
    target.refreshlayout = null;

    // Detaching the listeners means the views no longer hold callbacks into the activity.
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;
    view7f0b01fb.setOnClickListener(null);
    view7f0b01fb = null;
  }
}
