/*
 * Connects BindWeChatActivity's image view to its field and its tap handler, and undoes that on
 * unbind.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class BindWeChatActivity_ViewBinding implements Unbinder {
  private BindWeChatActivity target;

  private View imageThridLoginView;

  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks image_ThridLogin.
    view = Utils.findRequiredView(source, R.id.image_ThridLogin, "field 'imageThridLogin' and method 'onViewClicked'");
    target.imageThridLogin = Utils.castView(view, R.id.image_ThridLogin, "field 'imageThridLogin'", ImageView.class);
    imageThridLoginView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWeChatActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageThridLogin = null;

    imageThridLoginView.setOnClickListener(null);
    imageThridLoginView = null;
  }
}
