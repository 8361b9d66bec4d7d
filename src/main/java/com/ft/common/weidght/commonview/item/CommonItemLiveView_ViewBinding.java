/*
 * Binds the recyclerview RecyclerView into CommonItemLiveView's field of the same name, and clears
 * it on unbind. A second unbind throws.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemLiveView_ViewBinding implements Unbinder {
  private CommonItemLiveView target;

  @UiThread
  public CommonItemLiveView_ViewBinding(CommonItemLiveView target) {
    // The view itself is searched for the id.
    this(target, target);
  }

  @UiThread
  public CommonItemLiveView_ViewBinding(CommonItemLiveView target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemLiveView target = this.target;
    // Throws once the binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
