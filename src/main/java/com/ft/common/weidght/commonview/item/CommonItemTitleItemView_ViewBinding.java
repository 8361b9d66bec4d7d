/*
 * Binds the single RecyclerView of a CommonItemTitleItemView to its recyclerview field and clears
 * it again. The constructor looks the view up by id under the source and checks its class. unbind
 * nulls the field and the target, and throws on a second call.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemTitleItemView_ViewBinding implements Unbinder {
  private CommonItemTitleItemView target;

  public CommonItemTitleItemView_ViewBinding(CommonItemTitleItemView target) {
    // The view itself is the root searched for the id.
    this(target, target);
  }

  public CommonItemTitleItemView_ViewBinding(CommonItemTitleItemView target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonItemTitleItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
