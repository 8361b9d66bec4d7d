/*
 * Generated ButterKnife binder for DaoChangInfoFragment: the constructor looks up tv_content and
 * lin_map in the inflated view, stores them in the fragment's fields and installs a debounced
 * click listener on lin_map, and unbind reverses all of it once.
 */
package com.ft.asks.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class DaoChangInfoFragment_ViewBinding implements Unbinder {
  private DaoChangInfoFragment target;

  private View view2131427828;

  public DaoChangInfoFragment_ViewBinding(final DaoChangInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_map, "field 'linMap', method 'onViewClicked', and method 'onViewClicked'");
    target.linMap = Utils.castView(view, R.id.lin_map, "field 'linMap'", LinearLayout.class);
    view2131427828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both @OnClick methods target lin_map, so each click runs the no-argument overload first,
        // then onViewClicked(View).
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaoChangInfoFragment target = this.target;
    // A cleared target marks the binder as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.linMap = null;

    view2131427828.setOnClickListener(null);
    view2131427828 = null;
  }
}
