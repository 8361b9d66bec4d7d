/*
 * Connects StudyCountActivity's annotated fields to views under a root view, failing at bind time
 * if a required view is missing. The btn_save click goes through a debouncing listener to
 * onViewClicked. unbind() nulls those fields and the listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class StudyCountActivity_ViewBinding implements Unbinder {
  private StudyCountActivity target;

  private View btnSaveView;


  public StudyCountActivity_ViewBinding(StudyCountActivity target) {
    // With no root given, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public StudyCountActivity_ViewBinding(final StudyCountActivity target, View source) {
    this.target = target;

      View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tvAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_addCourse, "field 'tvAddCourse'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCountActivity target = this.target;
    // The first unbind sets target to null, which is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.refreshlayout = null;
    target.tvAddCourse = null;
    target.tvSort = null;
    target.tvConfirm = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
