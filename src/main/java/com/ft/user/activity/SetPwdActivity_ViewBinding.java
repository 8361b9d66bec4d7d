/*
 * Generated ButterKnife binding for the password screen. It finds the five views and puts them
 * into the activity's fields. Back, clear and complete each get a debounced click listener that
 * calls the activity's onViewClicked. It keeps its own references to those three views so that
 * unbind can remove their listeners once it has set the activity fields to null.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept apart from target.iamgeBlack so that unbind can still reach the view after the activity
   * field has been set to null.
   */
  private View iamgeBlackView;

  private View imaCloseView;

  private View btnCompleteView;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Uses the decor view as the root, which holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because the listener only needs a View; it is then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.iamge_black, "field 'iamgeBlack' and method 'onViewClicked'");
    target.iamgeBlack = Utils.castView(view, R.id.iamge_black, "field 'iamgeBlack'", ImageView.class);
    iamgeBlackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // complete does not run setPwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ima_close, "field 'imaClose' and method 'onViewClicked'");
    target.imaClose = Utils.castView(view, R.id.ima_close, "field 'imaClose'", ImageView.class);
    imaCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeBlack = null;
    target.editPwd = null;
    target.imaClose = null;
    target.editPwdAgain = null;
    target.btnComplete = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from reaching
    // it through the views.
    iamgeBlackView.setOnClickListener(null);
    iamgeBlackView = null;
    imaCloseView.setOnClickListener(null);
    imaCloseView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
