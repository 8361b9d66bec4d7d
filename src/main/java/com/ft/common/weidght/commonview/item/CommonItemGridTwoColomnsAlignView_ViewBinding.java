/*
 * Binds the recy_list RecyclerView into CommonItemGridTwoColomnsAlignView's recyList field, and
 * clears it on unbind. The one-argument constructor searches the view itself.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemGridTwoColomnsAlignView_ViewBinding implements Unbinder {
  private CommonItemGridTwoColomnsAlignView target;

  @UiThread
  public CommonItemGridTwoColomnsAlignView_ViewBinding(CommonItemGridTwoColomnsAlignView target) {
    this(target, target);
  }

  @UiThread
  public CommonItemGridTwoColomnsAlignView_ViewBinding(CommonItemGridTwoColomnsAlignView target,
      View source) {
    // The target is kept so unbind can clear its field later.
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemGridTwoColomnsAlignView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
  }
}
