/*
 * ButterKnife binding for TuskkomiActivity. It finds the required rela_tucao view, stores it in
 * the activity, and forwards debounced clicks to the no-argument onViewClicked. unbind undoes both
 * steps once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class TuskkomiActivity_ViewBinding implements Unbinder {
  private TuskkomiActivity target;

  private View relaTucaoView;

  public TuskkomiActivity_ViewBinding(TuskkomiActivity target) {
    // Uses the window's decor view as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public TuskkomiActivity_ViewBinding(final TuskkomiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rela_tucao is missing from the layout; the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.rela_tucao, "field 'relaTucao' and method 'onViewClicked'");
    target.relaTucao = Utils.castView(view, R.id.rela_tucao, "field 'relaTucao'", RelativeLayout.class);
    relaTucaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TuskkomiActivity target=this.target;
    // Throws if unbind is called twice, since target is cleared on the first call.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target=null;

    target.relaTucao = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    relaTucaoView.setOnClickListener(null);
    relaTucaoView = null;
  }
}
