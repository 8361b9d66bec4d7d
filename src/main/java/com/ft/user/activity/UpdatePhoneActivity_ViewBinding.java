/*
 * Connects UpdatePhoneActivity's view fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id in the source view and casts
 * it to the field's type. It also keeps the clickable views so unbind can detach their listeners
 * later. unbind clears the target's fields and those listeners and may run only once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;
import com.ft.user.view.ContentWithSpaceEditText;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View view7f0b0140;

  private View view7f0b00a0;

  private View view7f0b00a3;

  private View view7f0b01e2;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, rather than
    // leaving the field null.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.ima_close, "field 'imaClose' and method 'onViewClicked'");
    target.imaClose = Utils.castView(view, R.id.ima_close, "field 'imaClose'", ImageView.class);
    // Kept only so unbind can remove this listener.
    view7f0b0140 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so repeated taps do
    // not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    view7f0b00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhonecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_phone_left, "field 'linPhoneLeft' and method 'onViewClicked'");
    target.linPhoneLeft = Utils.castView(view, R.id.lin_phone_left, "field 'linPhoneLeft'", LinearLayout.class);
    view7f0b01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.imaClose = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.btnNext = null;
    target.tvPhonecode = null;
    target.linPhoneLeft = null;

    // Listeners are removed so the retained views stop holding references to the activity.
    view7f0b0140.setOnClickListener(null);
    view7f0b0140 = null;
    view7f0b00a0.setOnClickListener(null);
    view7f0b00a0 = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b01e2.setOnClickListener(null);
    view7f0b01e2 = null;
  }
}
