/*
 * Connects LiveEditInputDialog's annotated fields and click handler to views found in the dialog.
 * The constructor looks up the button and the edit field by id, stores them in the target, and
 * routes button clicks to onViewClicked. unbind undoes this once, clearing both fields and the
 * click listener.
 */
package com.ft.course.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.slcommon.R;

public class LiveEditInputDialog_ViewBinding implements Unbinder {
  private LiveEditInputDialog target;

  private View btnOkView;

  public LiveEditInputDialog_ViewBinding(LiveEditInputDialog target) {
    // When no source view is given, lookups start from the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveEditInputDialog_ViewBinding(final LiveEditInputDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", ContainsEmojiEditText.class);
  }

  @Override
  public void unbind() {
    LiveEditInputDialog target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.editInput = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
