/*
 * Looks up ChooseColumeActivity's back image and list, sends taps on the back image to
 * onViewClicked, and releases both on unbind.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class ChooseColumeActivity_ViewBinding implements Unbinder {
  private ChooseColumeActivity target;

  private View imageBalckView;

  public ChooseColumeActivity_ViewBinding(ChooseColumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColumeActivity_ViewBinding(final ChooseColumeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks image_balck, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // Repeated fast taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if recy_list is missing or is not a RecyclerView.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseColumeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.recyList = null;

    // Removing the listener drops the view's reference to the activity through target.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
  }
}
