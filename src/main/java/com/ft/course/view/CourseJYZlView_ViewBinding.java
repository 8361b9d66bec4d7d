/*
 * Connects the rich-text view's fields to the children of its inflated layout and releases them
 * again. Each lookup finds an id in the source view and casts it to the field's type, and it fails
 * if the view is missing. unbind nulls the target and every field, and it throws if called a
 * second time.
 */
package com.ft.course.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.web.CommonWebView;
import com.ft.course.R;

public class CourseJYZlView_ViewBinding implements Unbinder {
  private CourseJYZlView target;

  @UiThread
  public CourseJYZlView_ViewBinding(CourseJYZlView target) {
    this(target, target);
  }

  @UiThread
  public CourseJYZlView_ViewBinding(CourseJYZlView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_see_more = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    // The web view is found under the tv_jyzl id and must really be a CommonWebView there, or the
    // cast fails.
    target.webviewJyzl = Utils.findRequiredViewAsType(source, R.id.tv_jyzl, "field 'webviewJyzl'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseJYZlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind hits the check above
    // and throws.
    this.target = null;

    target.tvTitle = null;
    target.tv_see_more = null;
    target.tvWhole = null;
    target.reTitle = null;
    target.webviewJyzl = null;
  }
}
