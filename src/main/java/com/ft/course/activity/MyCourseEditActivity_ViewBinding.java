/*
 * Binds the two spacer views vBt and vBt1 of MyCourseEditActivity from a root view, which defaults
 * to the window decor view, and nulls them on unbind. A second unbind throws, because the first
 * one already cleared the target.
 */
package com.ft.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class MyCourseEditActivity_ViewBinding implements Unbinder {
  private MyCourseEditActivity target;

  public MyCourseEditActivity_ViewBinding(MyCourseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseEditActivity_ViewBinding(MyCourseEditActivity target, View source) {
    this.target = target;

    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
  }

  @Override
  public void unbind() {
    MyCourseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
  }
}
