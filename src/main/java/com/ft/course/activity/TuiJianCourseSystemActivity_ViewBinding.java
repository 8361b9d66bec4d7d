/*
 * Finds the activity's three views by id under a root view (the window's decor view by default)
 * and writes them into its package-visible fields. unbind nulls those fields and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class TuiJianCourseSystemActivity_ViewBinding implements Unbinder {
  private TuiJianCourseSystemActivity target;

  public TuiJianCourseSystemActivity_ViewBinding(TuiJianCourseSystemActivity target) {
    // The lookup starts at the decor view, so the content view must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TuiJianCourseSystemActivity_ViewBinding(TuiJianCourseSystemActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the quoted field name appears in
    // the error message.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiJianCourseSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
    target.tvDesc = null;
  }
}
