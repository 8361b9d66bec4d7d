/*
 * Connects LoginActivity's annotated view fields to the views in its layout by id and routes their
 * clicks to onViewClicked. The constructor looks up each view, casts it into the activity's field,
 * and keeps its own reference to every clickable view. unbind reverses this, clearing the
 * activity's fields and removing each listener, and may be called only once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

/**
 * Implements Unbinder so the holder can release every binding on teardown.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * These references exist only so unbind can detach the click listeners later.
   */
  private View iamgeBlackView;
  private View linThridLoginView;
  private View tvClauseView;
  private View tvPolicyView;
  private View linCodeLoginView;
  private View rlChooseView;

  /**
   * Looks views up from the window's decor view, so the layout must already be set before this
   * runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from source, so every bound id must exist in the
   * layout.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iamge_black, "field 'iamgeBlack' and method 'onViewClicked'");
    target.iamgeBlack = Utils.castView(view, R.id.iamge_black, "field 'iamgeBlack'", ImageView.class);
    iamgeBlackView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_thrid_login, "field 'linThridLogin' and method 'onViewClicked'");
    target.linThridLogin = Utils.castView(view, R.id.lin_thrid_login, "field 'linThridLogin'", LinearLayout.class);
    linThridLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and no reference is kept.
    target.tvCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_codeLogin, "field 'tvCodeLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tv_clause, "field 'tvClause'", TextView.class);
    tvClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_codeLogin, "field 'linCodeLogin' and method 'onViewClicked'");
    target.linCodeLogin = Utils.castView(view, R.id.lin_codeLogin, "field 'linCodeLogin'", LinearLayout.class);
    linCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imaLogo = Utils.findRequiredViewAsType(source, R.id.ima_logo, "field 'imaLogo'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onViewClicked'");
    target.rlChoose = Utils.castView(view, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the field references and removes the click listeners set in the constructor.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeBlack = null;
    target.linThridLogin = null;
    target.tvCodeLogin = null;
    target.tvClause = null;
    target.tvPolicy = null;
    target.linCodeLogin = null;
    target.imaLogo = null;
    target.ivChoose = null;
    target.rlChoose = null;

    // Each stored view has its listener removed so it no longer calls into the activity.
    iamgeBlackView.setOnClickListener(null);
    iamgeBlackView = null;
    linThridLoginView.setOnClickListener(null);
    linThridLoginView = null;
    tvClauseView.setOnClickListener(null);
    tvClauseView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    linCodeLoginView.setOnClickListener(null);
    linCodeLoginView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
  }
}
