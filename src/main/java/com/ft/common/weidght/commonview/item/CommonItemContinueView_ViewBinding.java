/*
 * Connects CommonItemContinueView's five annotated fields to views found by resource id, and sets
 * them back to null on unbind. The one-argument constructor searches the target view itself, so
 * the target's layout must already be inflated.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemContinueView_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound, and is set to null by unbind. That null marks the binding as
   * spent.
   */
  private CommonItemContinueView target;

  @UiThread
  public CommonItemContinueView_ViewBinding(CommonItemContinueView target) {
    // The view serves both as the object that receives the fields and as the root searched for the
    // ids.
    this(target, target);
  }

  @UiThread
  public CommonItemContinueView_ViewBinding(CommonItemContinueView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the found view has the wrong class.
    // The quoted field name is used in that error message.
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemContinueView target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call is rejected even
    // if clearing is still under way.
    this.target = null;

    target.ivMark = null;
    target.tvTitle = null;
    target.tvWhole = null;
    target.reTitle = null;
    target.recyList = null;
  }
}
