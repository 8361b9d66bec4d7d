/*
 * Binds views from a course-detail layout into fields of MyCourseDetailActivity and wires four of
 * them to the activity's onViewClicked handler. The two-argument constructor does every lookup
 * against a root view, and the one-argument form passes the activity's window decor view as that
 * root. The helper keeps its own references to the four clickable views. After unbind nulls every
 * bound field on the activity, it uses those references to detach their listeners. Unbind may be
 * called at most once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.course.R;
import com.ft.course.view.MyCourseDetailBackView;
import com.ft.course.view.MyCourseDetailForwradView;
import com.ft.course.view.MyCourseDetailPositiveView;

public class MyCourseDetailActivity_ViewBinding implements Unbinder {
  private MyCourseDetailActivity target;

  /**
   * References to the views that get click listeners, kept only so unbind can remove those
   * listeners. The activity's own fields are nulled separately.
   */
  private View imageBalckClick;
  private View tvEditClick;

  private View tvBeginClick;
  private View tvSpeedClick;

  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseDetailActivity_ViewBinding(final MyCourseDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the ID is absent from the layout, and the quoted
    // description names the field in the error. A layout that drops an ID therefore fails here
    // rather than later with a null field.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, and castView then checks the
    // view's type.
    View view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckClick = view;
    // All four clickable views share onViewClicked, so the handler must tell them apart by the
    // view it receives. The debouncing listener drops repeat clicks that arrive before the
    // previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageDownload = Utils.findRequiredViewAsType(source, R.id.image_download, "field 'imageDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    // The view behind tv_edit must be an ImageView or a subclass, or castView throws.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.forwardview = Utils.findRequiredViewAsType(source, R.id.forwardview, "field 'forwardview'", MyCourseDetailForwradView.class);
    target.positiveview = Utils.findRequiredViewAsType(source, R.id.positiveview, "field 'positiveview'", MyCourseDetailPositiveView.class);
    target.backview = Utils.findRequiredViewAsType(source, R.id.backview, "field 'backview'", MyCourseDetailBackView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
  }

  @Override
  public void unbind() {
    MyCourseDetailActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.imageBalck = null;
    target.imageDownload = null;
    target.tvEdit = null;
    target.rContent = null;
    target.forwardview = null;
    target.positiveview = null;
    target.backview = null;
    target.tvBegin = null;
    target.tvSpeed = null;
    target.tvTime = null;
    target.rela_title = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer reach the activity.
    imageBalckClick.setOnClickListener(null);
    imageBalckClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvBeginClick.setOnClickListener(null);
    tvBeginClick = null;
    tvSpeedClick.setOnClickListener(null);
    tvSpeedClick = null;
  }
}
