/*
 * Connects the recommend fragment to its layout. The constructor looks up the list, the refresh
 * layout and the continue-learning view by id in the given root and fails if any is missing or of
 * the wrong type. unbind sets those fields back to null.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.view.CourseContinueLearnView;

public class CourseRecommendFragment_ViewBinding implements Unbinder {
  private CourseRecommendFragment target;

  public CourseRecommendFragment_ViewBinding(CourseRecommendFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.continueLearnView = Utils.findRequiredViewAsType(source, R.id.continue_learn_view, "field 'continueLearnView'", CourseContinueLearnView.class);
  }

  @Override
  public void unbind() {
    CourseRecommendFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.refreshlayout = null;
    target.continueLearnView = null;
  }
}
