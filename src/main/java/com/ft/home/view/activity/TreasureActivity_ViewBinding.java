/*
 * Binds TreasureActivity's back button, search button and title bar from a root view, and sends
 * both button clicks to onViewClicked. unbind clears those fields, detaches the click listeners
 * and throws if run twice.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;

public class TreasureActivity_ViewBinding implements Unbinder {
  private TreasureActivity target;

  private View balckView;
  private View searchView;

  public TreasureActivity_ViewBinding(TreasureActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TreasureActivity_ViewBinding(final TreasureActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes the binding throw with the field
    // name in the message.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    balckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
  }

  @Override public void unbind() {
    TreasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageSearch = null;
    target.rela_title = null;

    // Listeners are removed through the views kept here, since the activity's fields were already
    // cleared.
    balckView.setOnClickListener(null);
    balckView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
