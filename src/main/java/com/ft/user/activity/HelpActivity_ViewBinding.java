/*
 * Finds the rela_tucao row in HelpActivity's layout, stores it in the activity's field, and sends
 * its clicks to onViewClicked() through a debouncing listener. unbind() may run once and clears
 * both the field and the listener.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View relaTucaoView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The decor view is used as the root, so the row id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no rela_tucao view.
    view = Utils.findRequiredView(source, R.id.rela_tucao, "field 'relaTucao' and method 'onViewClicked'");
    target.relaTucao = Utils.castView(view, R.id.rela_tucao, "field 'relaTucao'", RelativeLayout.class);
    relaTucaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The bound method takes no View argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaTucao = null;

    relaTucaoView.setOnClickListener(null);
    relaTucaoView = null;
  }
}
