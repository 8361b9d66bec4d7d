/*
 * Connects MyDownloadActivity's annotated fields and its onViewClicked handler to views under a
 * root view. Each id is looked up in the root; typed fields are cast, and clickable views are kept
 * so unbind can detach them. All five click listeners forward to the same onViewClicked, which
 * branches on the clicked view's id. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  /**
   * The views that got click listeners, kept only so unbind can remove those listeners.
   */
  private View imageBalckClickView;
  private View tvCancelClickView;
  private View tvManageClickView;
  private View tvDeleteClickView;
  private View tvAllStopClickView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole
   * content the activity set.
   */
  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckClickView = view;
    // ButterKnife's debouncing listener filters repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound as fields only and get no click handling.
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    // tv_allStop gets a listener but no field. The activity finds tvAllStop itself in inintView.
    view = Utils.findRequiredView(source, R.id.tv_allStop, "method 'onViewClicked'");
    tvAllStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls target first, so any later call reaches the IllegalStateException above instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.tvCancel = null;
    target.tvManage = null;
    target.tvDelete = null;
    target.rela_title = null;
    target.vBt = null;
    target.vBt1 = null;

    // Detaching the listeners drops their references to the activity; then the view references are
    // released.
    imageBalckClickView.setOnClickListener(null);
    imageBalckClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvManageClickView.setOnClickListener(null);
    tvManageClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvAllStopClickView.setOnClickListener(null);
    tvAllStopClickView = null;
  }
}
