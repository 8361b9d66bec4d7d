/*
 * Assigns and clears the one bound field of CommonItemTitleItemLinkBreakView. The constructor
 * finds the linkbreaklayout view under the source and checks its type. unbind nulls the field and
 * the target, and throws if called again.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemTitleItemLinkBreakView_ViewBinding implements Unbinder {
  private CommonItemTitleItemLinkBreakView target;

  public CommonItemTitleItemLinkBreakView_ViewBinding(CommonItemTitleItemLinkBreakView target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  public CommonItemTitleItemLinkBreakView_ViewBinding(CommonItemTitleItemLinkBreakView target,
      View source) {
    this.target = target;

    target.linkBreakLayout = Utils.findRequiredViewAsType(source, R.id.linkbreaklayout, "field 'linkBreakLayout'", NcColumnLineBreakLayout.class);
  }

  @Override
  public void unbind() {
    CommonItemTitleItemLinkBreakView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBreakLayout = null;
  }
}
