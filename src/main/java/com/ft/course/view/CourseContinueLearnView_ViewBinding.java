/*
 * Connects the continue-learn view's fields to the children of the inflated layout and later
 * releases them. The constructor finds each id in the source view and casts it, and it fails if a
 * view is missing or has the wrong type. unbind nulls the target and every field, and a second
 * call throws because the target is already null.
 */
package com.ft.course.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class CourseContinueLearnView_ViewBinding implements Unbinder {
  private CourseContinueLearnView target;

  @UiThread
  public CourseContinueLearnView_ViewBinding(CourseContinueLearnView target) {
    // The view serves as its own source, so the lookups search its own child views.
    this(target, target);
  }

  @UiThread
  public CourseContinueLearnView_ViewBinding(CourseContinueLearnView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseContinueLearnView target = this.target;
    // Guards against a repeated unbind, since this.target is nulled straight after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWhole = null;
    target.reTitle = null;
    target.recyList = null;
    target.vLine = null;
  }
}
