/*
 * Butter Knife binding for the study-records screen. It looks up the list and back button by id
 * under the given root, throwing if either is missing or has the wrong type. unbind nulls both
 * fields and throws if called a second time.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class CourseStudyRecordsActivity_ViewBinding implements Unbinder {
  private CourseStudyRecordsActivity target;

  public CourseStudyRecordsActivity_ViewBinding(CourseStudyRecordsActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseStudyRecordsActivity_ViewBinding(CourseStudyRecordsActivity target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyList'", RecyclerView.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseStudyRecordsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.re_back = null;
  }
}
