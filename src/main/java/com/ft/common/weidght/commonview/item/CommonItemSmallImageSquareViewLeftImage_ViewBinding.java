/*
 * Connects the child views of a CommonItemSmallImageSquareViewLeftImage to its fields and clears
 * them again. The constructor looks up each view by id under the source view and checks its type.
 * unbind nulls the same six fields and drops the target reference.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSmallImageSquareViewLeftImage_ViewBinding implements Unbinder {
  private CommonItemSmallImageSquareViewLeftImage target;

  public CommonItemSmallImageSquareViewLeftImage_ViewBinding(
      CommonItemSmallImageSquareViewLeftImage target) {
    // The view itself serves as the root in which the ids are looked up.
    this(target, target);
  }

  public CommonItemSmallImageSquareViewLeftImage_ViewBinding(
      CommonItemSmallImageSquareViewLeftImage target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field when the id is missing or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CommonThemeBreakLayout.class);
  }

  @Override
  public void unbind() {
    CommonItemSmallImageSquareViewLeftImage target = this.target;
    // A second unbind throws, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.ivThumb = null;
    target.tvType = null;
    target.tvReadnum = null;
    target.tv_theme = null;
  }
}
