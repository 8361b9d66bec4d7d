/*
 * Wires ThirdLoginView to its inflated layout: the constructor looks up both required child views,
 * stores them in the target's fields and attaches debounced click listeners that call the matching
 * onViewClicked overload. unbind reverses all of this and can run only once, clearing the fields,
 * listeners and stored references.
 */
package com.ft.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class ThirdLoginView_ViewBinding implements Unbinder {
  private ThirdLoginView target;

  private View imageThridLoginView;

  private View viewContentView;

  public ThirdLoginView_ViewBinding(ThirdLoginView target) {
    // Uses the target itself as the root in which the child views are searched for.
    this(target, target);
  }

  public ThirdLoginView_ViewBinding(final ThirdLoginView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_ThridLogin, "field 'imageThridLogin' and method 'onViewClicked'");
    target.imageThridLogin = Utils.castView(view, R.id.image_ThridLogin, "field 'imageThridLogin'", ImageView.class);
    imageThridLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onViewClicked'");
    target.viewContent = Utils.castView(view, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    viewContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginView target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageThridLogin = null;
    target.viewContent = null;

    // Removing the listeners drops their reference to the target, so the view is no longer
    // reachable through them.
    imageThridLoginView.setOnClickListener(null);
    imageThridLoginView = null;
    viewContentView.setOnClickListener(null);
    viewContentView = null;
  }
}
