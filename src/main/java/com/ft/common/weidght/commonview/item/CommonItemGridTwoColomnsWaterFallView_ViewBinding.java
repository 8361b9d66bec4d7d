/*
 * Binds the recy_list RecyclerView into CommonItemGridTwoColomnsWaterFallView's recyList field,
 * and clears it on unbind. The one-argument constructor uses the view itself as the root for the
 * lookup.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemGridTwoColomnsWaterFallView_ViewBinding implements Unbinder {
  private CommonItemGridTwoColomnsWaterFallView target;

  @UiThread
  public CommonItemGridTwoColomnsWaterFallView_ViewBinding(
      CommonItemGridTwoColomnsWaterFallView target) {
    this(target, target);
  }

  @UiThread
  public CommonItemGridTwoColomnsWaterFallView_ViewBinding(
      CommonItemGridTwoColomnsWaterFallView target, View source) {
    // The target is kept so unbind can find the field it needs to clear.
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemGridTwoColomnsWaterFallView target = this.target;
    // unbind works only once. After that, target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
  }
}
