/*
 * Connects the detail screen's annotated fields to views in its layout and routes clicks on the
 * back image, edit and delete views to onViewClicked. The constructor looks up each required view,
 * casts it where a type is needed, and stores the three clickable views so unbind() can remove
 * their listeners. unbind() clears every field and listener once, and a second call throws.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;

public class BackLogDetailActiviy_ViewBinding implements Unbinder {
  private BackLogDetailActiviy target;

  private View imageBalckView;

  private View tvEditView;

  private View tvDeleteView;

  /**
   * Uses the window's decor view as the root for all lookups, so the activity's content view must
   * already be set.
   */
  public BackLogDetailActiviy_ViewBinding(BackLogDetailActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackLogDetailActiviy_ViewBinding(final BackLogDetailActiviy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without one of
    // these ids fails here instead of leaving a null field.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not open the edit screen or the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data get no listener and are not kept by this object.
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSolorday = Utils.findRequiredViewAsType(source, R.id.tv_solorday, "field 'tvSolorday'", TextView.class);
    target.tvTibetyear = Utils.findRequiredViewAsType(source, R.id.tv_tibetyear, "field 'tvTibetyear'", TextView.class);
    target.tvHm = Utils.findRequiredViewAsType(source, R.id.tv_hm, "field 'tvHm'", TextView.class);
    target.tvYinday = Utils.findRequiredViewAsType(source, R.id.tv_yinday, "field 'tvYinday'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BackLogDetailActiviy target = this.target;
    // Clearing target first makes a second call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.imageBalck = null;
    target.tvEdit = null;
    target.rContent = null;
    target.tvName = null;
    target.tvSolorday = null;
    target.tvTibetyear = null;
    target.tvHm = null;
    target.tvYinday = null;
    target.tvRepeat = null;
    target.tvRemind = null;
    target.tvDelete = null;
    target.tvRemark = null;

    // Listeners are removed before the stored views are dropped, so these views no longer call the
    // activity.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
