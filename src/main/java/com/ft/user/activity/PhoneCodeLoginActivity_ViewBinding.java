/*
 * Binds PhoneCodeLoginActivity's views and click handling, and later undoes that binding. The
 * constructor looks up each view by id and casts it into the matching field on the target. For the
 * eight clickable views, it installs a DebouncingOnClickListener that forwards to onViewClicked
 * and keeps each such view in a field of its own. unbind clears the target's view fields and
 * removes those listeners; it can succeed only once, because a second call finds target null and
 * throws.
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

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PhoneCodeLoginActivity target;

  /**
   * Views that received click listeners, kept so unbind can still remove the listeners after the
   * target's fields are nulled.
   */
  private View iamgeBlackClick;

  private View imaCloseClick;

  private View btnGetCodeClick;

  private View tvClauseClick;

  private View tvPolicyClick;

  private View btnNextClick;

  private View linThridLoginClick;

  private View linPhoneLeftClick;

  public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; the description names both
    // the field and the method, so the error points at either one.
    view = Utils.findRequiredView(source, R.id.iamge_black, "field 'iamgeBlack' and method 'onViewClicked'");
    target.iamgeBlack = Utils.castView(view, R.id.iamge_black, "field 'iamgeBlack'", ImageView.class);
    iamgeBlackClick = view;
    // The clicked view is passed through so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no stored
    // reference here.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.ima_close, "field 'imaClose' and method 'onViewClicked'");
    target.imaClose = Utils.castView(view, R.id.ima_close, "field 'imaClose'", ImageView.class);
    imaCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    btnGetCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tv_clause, "field 'tvClause'", TextView.class);
    tvClauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_thrid_login, "field 'linThridLogin' and method 'onViewClicked'");
    target.linThridLogin = Utils.castView(view, R.id.lin_thrid_login, "field 'linThridLogin'", LinearLayout.class);
    linThridLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are only bound and get no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhonecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_phone_left, "field 'linPhoneLeft' and method 'onViewClicked'");
    target.linPhoneLeft = Utils.castView(view, R.id.lin_phone_left, "field 'linPhoneLeft'", LinearLayout.class);
    linPhoneLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of the method can still
    // reach it.
    PhoneCodeLoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeBlack = null;
    target.phoneText = null;
    target.imaClose = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.tvClause = null;
    target.tvPolicy = null;
    target.btnNext = null;
    target.linThridLogin = null;
    target.tvTitle = null;
    target.tvPhonecode = null;
    target.linPhoneLeft = null;

    // Removing the listeners relies on the view references this class kept, since the target's
    // fields are already null at this point.
    iamgeBlackClick.setOnClickListener(null);
    iamgeBlackClick = null;
    imaCloseClick.setOnClickListener(null);
    imaCloseClick = null;
    btnGetCodeClick.setOnClickListener(null);
    btnGetCodeClick = null;
    tvClauseClick.setOnClickListener(null);
    tvClauseClick = null;
    tvPolicyClick.setOnClickListener(null);
    tvPolicyClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    linThridLoginClick.setOnClickListener(null);
    linThridLoginClick = null;
    linPhoneLeftClick.setOnClickListener(null);
    linPhoneLeftClick = null;
  }
}
