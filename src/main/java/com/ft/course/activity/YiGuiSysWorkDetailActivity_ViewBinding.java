/*
 * Binds the layout's views to YiGuiSysWorkDetailActivity's fields by id and sends taps on tv_begin
 * and tv_speed to onViewClicked. unbind clears the fields and both listeners once, and a second
 * call throws.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiSysWorkDetailActivity_ViewBinding implements Unbinder {
  private YiGuiSysWorkDetailActivity target;

  /**
   * Held so unbind can detach the two click listeners.
   */
  private View tvBeginView;
  private View tvSpeedView;

  public YiGuiSysWorkDetailActivity_ViewBinding(YiGuiSysWorkDetailActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public YiGuiSysWorkDetailActivity_ViewBinding(final YiGuiSysWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, raises an error naming the field from the
    // description string.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    // Debounced so a rapid second tap is dropped before it can open another dialog or player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.reBottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 'reBottom'", RelativeLayout.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // re_right is not bound here; this activity never uses it.
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiGuiSysWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call hit the check above.
    this.target = null;

    target.recyclerview = null;
    target.tvBegin = null;
    target.tvSpeed = null;
    target.tvTime = null;
    target.reBottom = null;
    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.reBack = null;

    // Detaching the listeners stops the views from calling into the released activity.
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
  }
}
