/*
 * Connects the views of YiGuiMineWorkActivity to its fields. The constructor finds each field's
 * view by id under the given root and assigns it, and unbind sets every one of those fields back
 * to null.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiMineWorkActivity_ViewBinding implements Unbinder {
  private YiGuiMineWorkActivity target;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * window.
   */
  @UiThread
  public YiGuiMineWorkActivity_ViewBinding(YiGuiMineWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiGuiMineWorkActivity_ViewBinding(YiGuiMineWorkActivity target, View source) {
    this.target = target;

    // vBt and vBt1 are looked up without a type check because those fields are plain View. The
    // other lookups are checked against their field type and throw an exception naming the field
    // if the view is missing or has the wrong type.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reVbt = Utils.findRequiredViewAsType(source, R.id.re_vbt, "field 'reVbt'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", RelativeLayout.class);
    target.recylerviewMywork = Utils.findRequiredViewAsType(source, R.id.recylerview_mywork, "field 'recylerviewMywork'", RecyclerView.class);
    target.tvNewwork = Utils.findRequiredViewAsType(source, R.id.tv_newwork, "field 'tvNewwork'", TextView.class);
    target.reMine = Utils.findRequiredViewAsType(source, R.id.re_mine, "field 'reMine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiGuiMineWorkActivity target = this.target;
    // target is cleared before the fields, so unbinding a second time throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.reVbt = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.reBack = null;
    target.tvEdit = null;
    target.tvConfirm = null;
    target.reRight = null;
    target.v = null;
    target.recylerviewMywork = null;
    target.tvNewwork = null;
    target.reMine = null;
  }
}
