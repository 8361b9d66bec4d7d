/*
 * Binds MySowingSingleListActivity's annotated fields to views in its layout and routes clicks on
 * the back icon and the add row to onViewClicked. The constructor looks up each view by id and
 * assigns it to the target field. For the two clickable views it also keeps a reference and
 * attaches a listener. unbind reverses all of this and can run once.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.fm.R;

public class MySowingSingleListActivity_ViewBinding implements Unbinder {
  private MySowingSingleListActivity target;

  private View imageBalckView;
  private View linAddView;

  public MySowingSingleListActivity_ViewBinding(MySowingSingleListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MySowingSingleListActivity_ViewBinding(final MySowingSingleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing view throws, and the description string names the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    // The view is kept here because unbind needs it to detach the listener after the target field
    // has been cleared.
    imageBalckView = view;
    // The debouncing listener ignores a second click that arrives in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onViewClicked'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
  }

  @Override
  public void unbind() {
    MySowingSingleListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBalck = null;
    target.linAdd = null;
    target.rContent = null;
    target.rela_title = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // just set to null.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    linAddView.setOnClickListener(null);
    linAddView = null;
  }
}
