/*
 * Connects BindPhoneActivity's annotated fields and click handler to the layout. Each view is
 * looked up under a source view, cast to the declared type and assigned to the activity. The five
 * clickable views are routed through DebouncingOnClickListener to onViewClicked and kept in fields
 * so unbind can detach their listeners. unbind also nulls the activity's view fields and works
 * once; a second call throws IllegalStateException.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View iamgeBlackView;

  private View imaCloseView;

  private View btnGetCodeView;

  private View btnBindView;

  private View linPhoneLeftView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView has installed
   * the layout.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iamge_black, "field 'iamgeBlack' and method 'onViewClicked'");
    target.iamgeBlack = Utils.castView(view, R.id.iamge_black, "field 'iamgeBlack'", ImageView.class);
    iamgeBlackView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one too closely, so rapid taps
    // do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step, and no listener is kept for
    // them.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.ima_close, "field 'imaClose' and method 'onViewClicked'");
    target.imaClose = Utils.castView(view, R.id.ima_close, "field 'imaClose'", ImageView.class);
    imaCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhonecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_phone_left, "field 'linPhoneLeft' and method 'onViewClicked'");
    target.linPhoneLeft = Utils.castView(view, R.id.lin_phone_left, "field 'linPhoneLeft'", LinearLayout.class);
    linPhoneLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeBlack = null;
    target.phoneText = null;
    target.imaClose = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.btnBind = null;
    target.tvPhonecode = null;
    target.linPhoneLeft = null;

    // Removing the listeners drops the views' references back to the activity, and the saved views
    // are then released.
    iamgeBlackView.setOnClickListener(null);
    iamgeBlackView = null;
    imaCloseView.setOnClickListener(null);
    imaCloseView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    linPhoneLeftView.setOnClickListener(null);
    linPhoneLeftView = null;
  }
}
