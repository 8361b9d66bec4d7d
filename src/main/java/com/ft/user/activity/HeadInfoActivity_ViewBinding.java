/*
 * Binds HeadInfoActivity's three image views from the given root view and routes clicks on the
 * back and into images to onViewClicked through debouncing listeners. unbind() reverses this once,
 * nulling the activity's fields and removing the listeners.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class HeadInfoActivity_ViewBinding implements Unbinder {
  private HeadInfoActivity target;

  private View imageBalckView;

  private View imageIntoView;

  @UiThread
  public HeadInfoActivity_ViewBinding(HeadInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadInfoActivity_ViewBinding(final HeadInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_into, "field 'imageInto' and method 'onViewClicked'");
    target.imageInto = Utils.castView(view, R.id.image_into, "field 'imageInto'", ImageView.class);
    imageIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imaPic gets no click listener, so it needs no saved view reference for unbind.
    target.imaPic = Utils.findRequiredViewAsType(source, R.id.ima_pic, "field 'imaPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageInto = null;
    target.imaPic = null;

    // Clearing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageIntoView.setOnClickListener(null);
    imageIntoView = null;
  }
}
