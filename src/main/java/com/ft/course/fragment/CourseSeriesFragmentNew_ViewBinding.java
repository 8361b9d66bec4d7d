/*
 * Binds the three views of CourseSeriesFragmentNew with ButterKnife and releases them again. The
 * constructor finds each id under source and assigns it to the fragment's field, throwing if a
 * view is absent or of another type. unbind sets those fields back to null.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseSeriesFragmentNew_ViewBinding implements Unbinder {
  private CourseSeriesFragmentNew target;

  public CourseSeriesFragmentNew_ViewBinding(CourseSeriesFragmentNew target, View source) {
    this.target = target;

    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseSeriesFragmentNew target = this.target;
    // Each binding can be released only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.refreshlayout = null;
  }
}
