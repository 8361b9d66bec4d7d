/*
 * A ButterKnife binder for AddBoDanActivity. It finds the back image, the OK text and the name
 * field by id under a root view, assigns them to the activity's fields, and sends back-image
 * clicks through a debounced listener to onViewClicked. unbind clears these fields and the
 * listener, and it may run only once.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.fm.R;

public class AddBoDanActivity_ViewBinding implements Unbinder {
  private AddBoDanActivity target;

  private View viewImageBalck;

  public AddBoDanActivity_ViewBinding(AddBoDanActivity target) {
    // The root defaults to the window's decor view, so this must run after setContentView, as
    // AddBoDanActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AddBoDanActivity_ViewBinding(final AddBoDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    viewImageBalck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.editBodanName = Utils.findRequiredViewAsType(source, R.id.edit_bodanName, "field 'editBodanName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBoDanActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.tvOk = null;
    target.editBodanName = null;

    viewImageBalck.setOnClickListener(null);
    viewImageBalck = null;
  }
}
