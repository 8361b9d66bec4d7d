/*
 * Binds LittleVideoActivity's recyclerview and back button and routes back-button clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view, and unbind clears
 * the bound fields and the click listener, throwing if it is called a second time.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;

public class LittleVideoActivity_ViewBinding implements Unbinder {
  private LittleVideoActivity target;

  private View imgBackView;

  @UiThread
  public LittleVideoActivity_ViewBinding(LittleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleVideoActivity_ViewBinding(final LittleVideoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw if the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
