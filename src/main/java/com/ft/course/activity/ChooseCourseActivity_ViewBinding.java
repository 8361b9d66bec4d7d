/*
 * ButterKnife binding for ChooseCourseActivity. It finds refreshlayout and editSearch by id in the
 * given root and fails if either is missing or of another type. unbind clears both and throws if
 * called twice.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class ChooseCourseActivity_ViewBinding implements Unbinder {
  private ChooseCourseActivity target;

  public ChooseCourseActivity_ViewBinding(ChooseCourseActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCourseActivity_ViewBinding(ChooseCourseActivity target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.editSearch = null;
  }
}
