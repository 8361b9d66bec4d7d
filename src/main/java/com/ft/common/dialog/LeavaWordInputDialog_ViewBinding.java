/*
 * Fills LeavaWordInputDialog's btnOk and editInput fields and routes btn_ok clicks to
 * onViewClicked. The one-argument constructor searches the dialog's decor view, and the lookups
 * throw if a view is missing or has the wrong type. unbind clears the fields and the click
 * listener and can succeed only once.
 */
package com.ft.common.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.slcommon.R;

public class LeavaWordInputDialog_ViewBinding implements Unbinder {
  private LeavaWordInputDialog target;

  private View btnOkView;

  public LeavaWordInputDialog_ViewBinding(LeavaWordInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeavaWordInputDialog_ViewBinding(final LeavaWordInputDialog target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // A debouncing listener, so rapid repeat taps on OK are dropped instead of each starting a
    // send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", ContainsEmojiEditText.class);
  }

  @Override
  public void unbind() {
    LeavaWordInputDialog target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.editInput = null;

    // btnOkView is kept because the target's field has just been nulled, yet the listener still
    // has to be removed from the view.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
