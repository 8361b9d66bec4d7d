/*
 * Binds CourseContinueLearnActivity's grid and back-button views by id, and nulls those fields in
 * unbind, which may run only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class CourseContinueLearnActivity_ViewBinding implements Unbinder {
  private CourseContinueLearnActivity target;

  public CourseContinueLearnActivity_ViewBinding(CourseContinueLearnActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourseContinueLearnActivity_ViewBinding(CourseContinueLearnActivity target,
      View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseContinueLearnActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.re_back = null;
  }
}
