/*
 * Connects RecommendCourseDetailActivity to its layout. The constructor looks up each required
 * view by id, assigns it to the matching field, and routes clicks on the begin and speed labels
 * through debounced listeners to onViewClicked. unbind reverses this by clearing the fields and
 * detaching the two listeners. It may run only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.course.R;
import com.ft.course.view.MyCourseDetailBackView;
import com.ft.course.view.MyCourseDetailForwradView;
import com.ft.course.view.MyCourseDetailPositiveView;

public class RecommendCourseDetailActivity_ViewBinding implements Unbinder {
  private RecommendCourseDetailActivity target;

  private View tvBeginView;
  private View tvSpeedView;

  /**
   * Binds against the activity's decor view, so the layout must already be set, as onCreate does
   * before binding.
   */
  public RecommendCourseDetailActivity_ViewBinding(RecommendCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCourseDetailActivity_ViewBinding(final RecommendCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.forwardview = Utils.findRequiredViewAsType(source, R.id.forwardview, "field 'forwardview'", MyCourseDetailForwradView.class);
    target.positiveview = Utils.findRequiredViewAsType(source, R.id.positiveview, "field 'positiveview'", MyCourseDetailPositiveView.class);
    target.backview = Utils.findRequiredViewAsType(source, R.id.backview, "field 'backview'", MyCourseDetailBackView.class);
    // The same view object is kept in tvBeginView so that unbind can later remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls beginPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCourseDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forwardview = null;
    target.positiveview = null;
    target.backview = null;
    target.tvBegin = null;
    target.tvSpeed = null;
    target.tvTime = null;

    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
  }
}
