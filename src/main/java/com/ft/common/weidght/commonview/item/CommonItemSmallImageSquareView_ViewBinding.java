/*
 * Connects the seven child views of a CommonItemSmallImageSquareView to its fields and releases
 * them again. The constructor finds each view by id under the source view and checks its class.
 * unbind sets the same fields and the target reference to null.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSmallImageSquareView_ViewBinding implements Unbinder {
  private CommonItemSmallImageSquareView target;

  public CommonItemSmallImageSquareView_ViewBinding(CommonItemSmallImageSquareView target) {
    // The view acts as its own lookup root, since its layout was inflated into it.
    this(target, target);
  }

  public CommonItemSmallImageSquareView_ViewBinding(CommonItemSmallImageSquareView target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view is not of
    // the given type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", CommonThemeBreakLayout.class);
  }

  @Override
  public void unbind() {
    CommonItemSmallImageSquareView target = this.target;
    // After the first unbind the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivMark = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivThumb = null;
    target.tvReadnum = null;
    target.tvTheme = null;
  }
}
