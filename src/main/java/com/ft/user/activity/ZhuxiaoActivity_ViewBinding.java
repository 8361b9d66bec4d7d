/*
 * Binds tvLeft and tvRight on a ZhuxiaoActivity and sends clicks on both to its
 * onViewClicked(View), which picks the action by view id. unbind clears the fields and listeners
 * and may run only once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class ZhuxiaoActivity_ViewBinding implements Unbinder {
  private ZhuxiaoActivity target;

  /**
   * Holds tvLeft's view so unbind can remove its listener.
   */
  private View view2131428344;

  /**
   * Holds tvRight's view for the same reason.
   */
  private View view2131428405;

  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoActivity_ViewBinding(final ZhuxiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131428344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view so the handler can compare its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131428405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuxiaoActivity target = this.target;
    // A second unbind throws here, before it reaches the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;

    // Removing the listeners drops the views' references to the activity before the fields are
    // released.
    view2131428344.setOnClickListener(null);
    view2131428344 = null;
    view2131428405.setOnClickListener(null);
    view2131428405 = null;
  }
}
